package ad.csj;

import ad.error.AdErrorCode;
import app.ads.type.AdType;
import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Relays reward playback events to the load's AdFormat, which may be null. Adapter fields are read
 * at event time, not copied at load.
 */
public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardLoadListener loadListener;

    public RewardInteractionListener(RewardLoadListener _l) {
        loadListener = _l;
    }

    @Override
    public void onAdShow() {
        if (loadListener.adType != null) loadListener.adType.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        // Uses the adapter's current rewardCodeId and placementKey, which a later loadRewardVideo
        // may already have replaced.
        AdPrefs.report(loadListener.activity, loadListener.adapter.getAdTypeCode(AdType.AWARD_VIDEO),
                AdEventType.AD_CLICK.code, "", "", null, "", loadListener.adapter.rewardCodeId,
                loadListener.adapter.placementKey);
        if (loadListener.adType != null) loadListener.adType.onAdClick();
    }

    @Override
    public void onAdClose() {
        if (loadListener.adType != null) loadListener.adType.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        if (loadListener.adType != null) loadListener.adType.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        // Every playback error is reported as AWARD_VIDEO_LOAD_ERR_J, whatever the SDK cause.
        AdErrorCode ec = AdErrorCode.AWARD_VIDEO_LOAD_ERR_J;
        if (loadListener.adType != null) loadListener.adType.onError(ec.code, ec.message);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        // Fires only for a verified reward. The amount, the name and the SDK code are not
        // forwarded.
        if (rewardVerify && loadListener.adType != null) loadListener.adType.onReward();
    }

    @Override
    public void onSkippedVideo() {
        if (loadListener.adType != null) loadListener.adType.onSkippedVideo();
    }
}
