/*
 * Receives the outcome of a reward video load. On success it stores the ad on the adapter,
 * attaches a RewardInteractionListener that shares this listener's format and activity, and then
 * signals the callback. On error it tells both the format and the callback.
 */
package ad.csj;

import android.app.Activity;

import ad.loader.AdCallback;
import ad.loader.callback.AdFormat;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Both format and callback may be null; each is checked before use.
 */
public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {

    public final CsjAdAdapter adapter;
    public final AdFormat format;
    public final AdCallback callback;
    public final Activity activity;

    public RewardLoadListener(CsjAdAdapter adapter, AdFormat format, AdCallback callback, Activity activity) {
        this.adapter = adapter;
        this.format = format;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        if(format!=null) format.onError(code,message);
        // The SDK code reaches only the format; the callback gets just the message.
        if(callback!=null) callback.onFailure(message);
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored before onSuccess, so a show started from the callback finds it.
        adapter.rewardVideoAd = ad;
        adapter.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
        if(callback!=null) callback.onSuccess();
    }
}
