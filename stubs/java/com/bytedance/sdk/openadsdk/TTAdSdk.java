package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the csj ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the
 * members that the csj adapter calls.
 */
public final class TTAdSdk {

    static String appId;

    public static void init(Context context, TTAdConfig config) {
        appId = config.appId;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
