/*
 * Forwards KS rewarded-video playback events to the AdFormat callback of the KsRewardLoadListener
 * that created it. The adapter and activity are reached through that same listener. Clicks are
 * reported with the adapter's posId and adKey, and the start of playback also tells the adapter
 * the reward video was shown.
 */
package ad.ks;

import ad.error.AdErrorCode;

import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import app.ads.type.AdType;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {


    public final KsRewardLoadListener ksRewardLoadListener;

    public KsRewardInteractionListener(KsRewardLoadListener ksRewardLoadListener) {
        this.ksRewardLoadListener = ksRewardLoadListener;
    }

    @Override
    public void onAdClicked() {
        // The click is reported before the callback runs, and it is reported even when the
        // callback is null.
        AdPrefs.report(ksRewardLoadListener.activity, ksRewardLoadListener.adapter.getAdTypeCode(AdType.AWARD_VIDEO), AdEventType.AD_CLICK.code, "", "", null, "", ksRewardLoadListener.adapter.posId, ksRewardLoadListener.adapter.adKey);
        if (ksRewardLoadListener.callback != null) {
            ksRewardLoadListener.callback.onAdClick();
        }
    }

    @Override
    public void onPageDismiss() {
        if (ksRewardLoadListener.callback != null) {
            ksRewardLoadListener.callback.onAdClose();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // For example, code 3 and extra 7 give "code --3 extra -- 7".
        String msg = "code --" + code + " extra -- " + extra;

        // Playback errors are given the code of AWARD_VIDEO_LOAD_ERR_KS. The SDK's own code and
        // extra survive only in the message.
        AdErrorCode errorCode = AdErrorCode.AWARD_VIDEO_LOAD_ERR_KS;
        if (ksRewardLoadListener.callback != null) {
            ksRewardLoadListener.callback.onError(errorCode.code, msg);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (ksRewardLoadListener.callback != null) {
            ksRewardLoadListener.callback.onVideoComplete();
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (ksRewardLoadListener.callback != null) {
            ksRewardLoadListener.callback.onAdShow();
        }
        // onRewardVideoShown runs here, when playback actually starts, and not in
        // KsAdapter.showRewardVideo.
        ksRewardLoadListener.adapter.onRewardVideoShown(ksRewardLoadListener.activity);
    }

    @Override
    public void onRewardVerify() {
        if (ksRewardLoadListener.callback != null) {
            ksRewardLoadListener.callback.onReward();
        }
    }

}
