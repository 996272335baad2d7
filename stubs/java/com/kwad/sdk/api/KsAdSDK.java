package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the ks ad SDK (com.kwad.sdk.api), which is not served: only the members that the
 * ks adapter calls.
 */
public class KsAdSDK {

    static String appId;

    public static void init(Context context, SdkConfig config) {
        appId = config.appId;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
