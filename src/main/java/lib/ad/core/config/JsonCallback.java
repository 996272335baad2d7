/*
 * Receives a parsed JSON reply, or an error; AdPrefs.loadSplash sends code "-1" when the reply
 * does not parse.
 */
package lib.ad.core.config;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject result);

    void onError(String code, String msg);
}
