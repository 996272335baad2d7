/*
 * Hands a mini-program launch result to the game's JavaScript through wxListener, the same
 * function the share callback uses; the payload's code "100" tells the two apart.
 */
package com.fenvolin.bee.wxapi;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

class MiniProgramCallbackRunnable implements Runnable {
    final WXEntryActivity activity;
    final JSONObject result;

    MiniProgramCallbackRunnable(WXEntryActivity activity, JSONObject result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // getBytes() uses the platform charset, which is UTF-8 on Android, before the Base64 step.
        final String msg = "wxListener(\""
                + android.util.Base64.encodeToString(result.toString().getBytes(),
                android.util.Base64.NO_WRAP)
                + "\")";
        Cocos2dxJavascriptJavaBridge.evalString(msg);
    }
}
