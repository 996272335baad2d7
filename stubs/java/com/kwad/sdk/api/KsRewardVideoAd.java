package com.kwad.sdk.api;

import android.app.Activity;

import sdk.standin.AdScreen;

/**
 * Stand-in for the ks ad SDK (com.kwad.sdk.api), which is not served: only the members that the
 * ks adapter calls.
 */
public class KsRewardVideoAd {

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        listener.onVideoPlayStart();
        AdScreen.play(activity, 0xFFFB8C00, v -> listener.onAdClicked(), () -> {
            listener.onRewardVerify();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }
}
