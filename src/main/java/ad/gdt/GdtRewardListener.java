/*
 * Relays rewarded-video events for one load started by GdtAdapter.loadRewardVideo. The load
 * outcome goes to adListener, and playback events (show, click, completion, reward, close, error)
 * go to the AdFormat callback. Both may be null and are checked before use. Clicks are also
 * reported with the adapter's posId and adKey.
 */
package ad.gdt;

import android.app.Activity;

import ad.loader.AdCallback;

import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import ad.loader.callback.AdFormat;

import app.ads.type.AdType;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GdtRewardListener implements RewardVideoADListener {
    public final GdtAdapter adapter;
    public final AdCallback adListener;
    public final AdFormat adCallback;
    public final Activity activity;

    public GdtRewardListener(GdtAdapter adapter, AdCallback adListener, AdFormat adCallback, Activity activity) {
        this.adapter = adapter;
        this.adListener = adListener;
        this.adCallback = adCallback;
        this.activity = activity;
    }

    /**
     * 广告曝光时触发
     */
    @Override
    public void onADExpose() {
    }

    /**
     * 广告加载成功时触发
     */
    @Override
    public void onADLoad() {
    }

    /**
     * 激励视频广告被点击时触发
     */
    @Override
    public void onADClick() {
        if (adCallback != null) {
            adCallback.onAdClick();
        }
        // posId and adKey are read from the adapter at click time, so a newer load on the same
        // adapter changes the ids reported.
        AdPrefs.report(activity, adapter.getAdTypeCode(AdType.AWARD_VIDEO), AdEventType.AD_CLICK.code, "", "", null, "", adapter.posId, adapter.adKey);
    }

    /**
     * 视频播放完毕回调
     */
    @Override
    public void onVideoComplete() {
        if (adCallback != null) {
            adCallback.onVideoComplete();
        }
    }

    /**
     * 激励视频关闭时触发
     */
    @Override
    public void onADClose() {
        if (adCallback != null) {
            adCallback.onAdClose();
        }
    }

    /**
     * 视频广告页面展示时触发的回调
     */
    @Override
    public void onADShow() {
        if (adCallback != null) {
            adCallback.onAdShow();
        }
    }

    /**
     * 触发了激励条件时触发的回调
     */
    @Override
    public void onReward() {
        if (adCallback != null) {
            adCallback.onReward();
        }
    }

    /**
     * 视频缓存成功时触发
     */
    @Override
    public void onVideoCached() {
        // Load success is signalled here, after the video is cached, and not in onADLoad, which
        // does nothing.
        if (adListener != null) {
            adListener.onSuccess();
        }
    }

    /**
     * 请求失败时触发
     */
    @Override
    public void onError(AdError adError) {
        // Both callbacks hear of a failure: adListener gets only the message, while adCallback
        // gets the code and the message.
        if (adListener != null) {
            adListener.onFailure(adError.getErrorMsg());
        }
        if (adError != null) {
            if (adCallback != null) {
                adCallback.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        }
    }
}
