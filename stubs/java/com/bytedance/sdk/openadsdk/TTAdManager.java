package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the csj ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the
 * members that the csj adapter calls.
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
