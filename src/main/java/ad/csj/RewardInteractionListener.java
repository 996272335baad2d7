/*
 * Relays playback events of a shown reward video to the AdFormat held by the owning
 * RewardLoadListener. Click reports read the adapter's current rewardCodeId and placementKey. Each
 * relay is skipped silently when format is null.
 */
package ad.csj;

import ad.error.AdErrorCode;
import app.ads.type.AdType;
import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardLoadListener loadListener;

    public RewardInteractionListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        if (loadListener.format != null) loadListener.format.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        // The click is reported even when format is null, and before the format is told about it.
        AdPrefs.report(loadListener.activity, loadListener.adapter.getAdTypeCode(AdType.AWARD_VIDEO),
                AdEventType.AD_CLICK.code, "", "", null, "", loadListener.adapter.rewardCodeId,
                loadListener.adapter.placementKey);
        if (loadListener.format != null) loadListener.format.onAdClick();
    }

    @Override
    public void onAdClose() {
        if (loadListener.format != null) loadListener.format.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        if (loadListener.format != null) loadListener.format.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        // The SDK supplies no code for a playback error, so it is mapped to
        // AWARD_VIDEO_LOAD_ERR_J; the AdCallback is not informed.
        AdErrorCode err = AdErrorCode.AWARD_VIDEO_LOAD_ERR_J;
        if (loadListener.format != null) loadListener.format.onError(err.code, err.message);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        // Fires only for a verified reward. The amount, the name and the SDK code are not
        // forwarded.
        if (rewardVerify && loadListener.format != null) loadListener.format.onReward();
    }

    @Override
    public void onSkippedVideo() {
        if (loadListener.format != null) loadListener.format.onSkippedVideo();
    }
}
