package com.kwad.sdk.api;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ks ad SDK (com.kwad.sdk.api), which is not served: only the members that the
 * ks adapter calls.
 */
public class KsLoadManager {

    /**
     * A load fails when init had no app id or the scene has no position id.
     */
    private static boolean refuses(KsScene scene) {
        return TextUtils.isEmpty(KsAdSDK.appId) || scene.posId <= 0;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (refuses(scene)) {
            listener.onError(40003, "no app id or position id");
            return;
        }
        listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (refuses(scene)) {
            listener.onError(40003, "no app id or position id");
            return;
        }
        listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }
}
