package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import sdk.standin.AdScreen;

/**
 * Stand-in for the csj ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the
 * members that the csj adapter calls.
 */
public class TTRewardVideoAd {

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        AdScreen.play(activity, 0xFFE53935, v -> listener.onAdVideoBarClick(), () -> {
            // This stub always reports a verified reward of amount 1 with an empty name, unlike
            // the real SDK, which reports the verified outcome.
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }
}
