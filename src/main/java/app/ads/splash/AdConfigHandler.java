/*
 * Handles the server's ad config reply during init and reports the outcome to an InitListener.
 * onResult resets JsonParser, reads data.uniad and the top-level psas, saves both through AdPrefs,
 * and calls onReady only when uniad is present and JsonParser.isValid accepts it. Otherwise, and
 * on a server error, the listener's onError gets a message.
 */
package app.ads.splash;

import android.app.Application;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.report.AdPrefs;
import ad.loader.init.InitListener;
import lib.ad.core.config.JsonCallback;
import ad.loader.init.JsonParser;
import ad.loader.log.AdLogger;

/**
 * 广告策略配置初始化处理
 */
public final class AdConfigHandler implements JsonCallback {

    public final Application app;
    public final InitListener callback;

    public AdConfigHandler(final Application app, final InitListener callback) {
        this.app = app;
        this.callback = callback;
    }

    @Override
    public void onError(String code, String msg) {
        // The code argument is dropped, so msg "timeout" becomes "server request err : timeout".
        this.callback.onError("server request err : " + msg);
    }

    @Override
    public void onResult(final JSONObject result) {
        AdLogger.log("json -- " + result.toString());
        // The reset runs first, even when the reply later turns out to have no uniad.
        JsonParser.reset(this.app);
        String uniads = "";
        try {
            // A missing "data" object or "uniad" key leaves uniads empty, which leads to "server
            // msg error".
            JSONObject data = result.getJSONObject("data");
            uniads = data.getString("uniad");
        } catch (JSONException e) {

        }
        String psas = "";
        // psas is optional here: when absent, an empty string is saved under its key.
        try {
            psas = result.getString("psas");
        } catch (JSONException e) {

        }
        if (TextUtils.isEmpty(uniads)) {
            this.callback.onError("server msg error");
        } else {
            AdPrefs.save(this.app, "psasJSON_KEY", psas);
            AdPrefs.save(this.app, "uniadJSON_key", uniads);
            // Both values are saved before validation, so an invalid uniad is stored anyway and
            // then reported through onError.
            if (JsonParser.isValid(uniads)) {
                this.callback.onReady();
            } else {
                this.callback.onError("server msg parse error");
            }

        }

    }
}
