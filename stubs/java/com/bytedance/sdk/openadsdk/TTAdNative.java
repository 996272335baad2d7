package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the csj ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the
 * members that the csj adapter calls.
 */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * A load fails when init had no app id or the slot has no code id.
     */
    private static boolean refuses(AdSlot adSlot) {
        return TextUtils.isEmpty(TTAdSdk.appId) || TextUtils.isEmpty(adSlot.codeId);
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (refuses(adSlot)) {
            listener.onError(40006, "no app id or code id");
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(context));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (refuses(adSlot)) {
            listener.onError(40006, "no app id or code id");
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        listener.onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
