/*
 * Hands a login result to the game's JavaScript as wxLoginListener("<Base64 of the JSON>"), run on
 * the GL thread where WXEntryActivity posts it.
 */
package com.fenvolin.bee.wxapi;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

class LoginCallbackRunnable implements Runnable {
    final WXEntryActivity activity;
    final JSONObject result;

    LoginCallbackRunnable(WXEntryActivity activity, JSONObject result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // Base64 output has no quotes, no backslashes and, with NO_WRAP, no newlines, so the
        // JavaScript string literal stays valid for any JSON.
        final String msg = "wxLoginListener(\""
                + android.util.Base64.encodeToString(result.toString().getBytes(),
                android.util.Base64.NO_WRAP)
                + "\")";
        Cocos2dxJavascriptJavaBridge.evalString(msg);
    }
}
