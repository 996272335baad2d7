package ad.loader.init;

import android.app.Application;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ad.loader.unit.AdRegistry;
import ad.loader.unit.AdUnit;
import app.ads.splash.NativeConfigCleaner;
import lib.ad.core.unit.AdUnitCallback;

/**
 * Holds the parsed uniad config: an object keyed by platform name, each entry giving appid,
 * splash (the splash position id), priority, cw (click weight) and iw (impression weight).
 */
public final class JsonParser {

    public static JSONObject config;

    /**
     * Keeps the config when it parses as a JSON object.
     */
    public static boolean isValid(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            config = new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Drops the config and clears every unit's splash and reward counts.
     */
    public static void reset(Application application) {
        config = null;
        AdUnitCallback cleaner = new NativeConfigCleaner(application);
        for (AdUnit unit : AdRegistry.INSTANCE.adUnits.values()) {
            cleaner.clear(unit);
        }
    }
}
