/*
 * Hands a share result to the game's JavaScript as wxListener with the Base64-encoded JSON; its
 * payload carries code "200", unlike the mini-program callback's "100".
 */
package com.fenvolin.bee.wxapi;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

class ShareCallbackRunnable implements Runnable {
    final WXEntryActivity activity;
    final JSONObject result;

    ShareCallbackRunnable(WXEntryActivity activity, JSONObject result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        final String msg = "wxListener(\""
                + android.util.Base64.encodeToString(result.toString().getBytes(),
                android.util.Base64.NO_WRAP)
                + "\")";
        // This runs through runOnGLThread, so evalString executes on the Cocos2d-x GL thread.
        Cocos2dxJavascriptJavaBridge.evalString(msg);
    }
}
