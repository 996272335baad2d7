package ad.csj;

import android.app.Activity;

import ad.loader.AdCallback;
import ad.loader.callback.AdFormat;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Both adType and callback may be null; each is checked before use.
 */
public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {

    public final CsjAdAdapter adapter;
    public final AdFormat adType;
    public final AdCallback callback;
    public final Activity activity;

    public RewardLoadListener(CsjAdAdapter _a, AdFormat _at, AdCallback _cb, Activity _ac) {
        adapter = _a;
        adType = _at;
        callback = _cb;
        activity = _ac;
    }

    @Override
    public void onError(int code, String message) {
        if(adType!=null) adType.onError(code,message);
        if(callback!=null) callback.onFailure(message);
    }

    /**
     * Success is signalled on load, not on caching, so this is left empty.
     */
    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored and its interaction listener attached before onSuccess. A show
        // triggered from onSuccess therefore already has the listener.
        adapter.rewardVideoAd = ad;
        adapter.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
        if(callback!=null) callback.onSuccess();
    }
}
