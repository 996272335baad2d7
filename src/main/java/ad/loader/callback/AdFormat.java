package ad.loader.callback;

/**
 * The caller's listener for a reward video: one method per event.
 */
public interface AdFormat {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onReward();

    void onError(int code, String msg);
}
