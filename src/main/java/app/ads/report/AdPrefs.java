package app.ads.report;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;

import ad.loader.AdManager;
import app.ads.splash.LoadTask;
import app.ads.splash.SplashLoader;
import app.net.http.HttpUtil;
import lib.ad.core.config.JsonCallback;
import lib.ad.core.request.Priority;
import lib.ad.core.request.RequestItem;

/**
 * The ad config in the app's preferences, its fetch from the config server, and event reports.
 */
public final class AdPrefs {

    public static String configJson;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sp_uni_ad_config", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * Fetches the config for AdManager.config.appKey on a background thread and hands the reply
     * to callback.
     */
    public static void register(Application application, JsonCallback callback) {
        SplashLoader loader = new SplashLoader(application, AdManager.config.appKey, false, new JsonCallback[]{callback});
        new Thread(new LoadTask(loader)).start();
    }

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * POSTs the app id to url. Returns false only when no reply came, so the next server is
     * tried; a reply that is no JSON goes to each listener's onError.
     */
    public static boolean loadSplash(String url, String appId, boolean sandbox, JsonCallback[] listeners) {
        String[] errmsg = new String[1];
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        JSONObject body = new JSONObject();
        JSONObject result;
        try {
            body.put("appid", appId).put("sandbox", sandbox);
            byte[] reply = HttpUtil.request(url, body.toString(), headers, "POST", 5000, false, true, errmsg);
            if (reply == null) {
                return false;
            }
            result = new JSONObject(new String(reply, "UTF-8"));
        } catch (Exception e) {
            for (JsonCallback listener : listeners) {
                listener.onError("-1", e.getMessage());
            }
            return true;
        }
        for (JsonCallback listener : listeners) {
            listener.onResult(result);
        }
        return true;
    }

    /**
     * Sends one ad event on a background thread: the ad type code, the event code (an
     * AdEventType code), the position id and the placement source, with the other fields given.
     */
    public static void report(Context context, String adType, int event, String code, String msg, JSONObject extra,
                              String tag, String posId, String source) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", adType).put("event", event).put("code", code).put("msg", msg)
                    .put("extra", extra).put("tag", tag).put("pos", posId).put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No report address is stored: reports go to the server that the ad.server setting names.
        RequestItem server = new RequestItem("", Priority.FIRST);
        String userAgent = System.getProperty("http.agent", "");
        new Thread(new ReportTask(userAgent, context, Collections.singletonList(server), event, body.toString())).start();
    }
}
