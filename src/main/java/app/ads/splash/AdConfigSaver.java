/*
 * Handles a config reply without reporting back. It resets JsonParser, reads data.uniad and the
 * top-level psas, and stores both through AdPrefs only when both are present, then passes uniad to
 * JsonParser.isValid.
 */
package app.ads.splash;

import android.app.Application;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.report.AdPrefs;
import lib.ad.core.config.JsonCallback;
import ad.loader.init.JsonParser;

/**
 * 广告配置保存器
 * 1.更新 uniads、psas 数据
 */
public final class AdConfigSaver implements JsonCallback {

    public final Application app;

    public AdConfigSaver(final Application app) {
        this.app = app;
    }

    /**
     * Server errors are ignored, and nothing is saved.
     */
    @Override
    public void onError(String code, String msg) {

    }

    @Override
    public void onResult(final JSONObject result) {
        JsonParser.reset(this.app);
        String uniads = "";
        try {
            JSONObject data = result.getJSONObject("data");
            uniads = data.getString("uniad");
        } catch (JSONException e) {

        }
        String psas = "";
        try {
            psas = result.getString("psas");
        } catch (JSONException e) {

        }
        // Unlike AdConfigHandler, a missing psas here means neither key is written.
        if (!TextUtils.isEmpty(uniads) && !TextUtils.isEmpty(psas)) {
            AdPrefs.save(this.app, "psasJSON_KEY", psas);
            AdPrefs.save(this.app, "uniadJSON_key", uniads);
        }
        JsonParser.isValid(uniads);
    }
}
