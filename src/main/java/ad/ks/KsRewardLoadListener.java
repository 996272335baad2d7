/*
 * Receives the result of the rewarded-video load started by KsAdapter.loadRewardVideo. On success
 * it keeps the ad in the adapter's rewardAd, attaches a KsRewardInteractionListener and notifies
 * loadListener. KsRewardInteractionListener later reads this object's fields to reach the
 * callback, adapter and activity.
 */
package ad.ks;

import android.app.Activity;

import androidx.annotation.Nullable;

import ad.loader.AdCallback;

import ad.loader.callback.AdFormat;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class KsRewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final KsAdapter adapter;
    public final AdFormat callback;
    public final AdCallback loadListener;
    public final Activity activity;

    public KsRewardLoadListener(KsAdapter adapter, AdFormat callback, AdCallback loadListener, Activity activity) {
        this.adapter = adapter;
        this.callback = callback;
        this.loadListener = loadListener;
        this.activity = activity;
    }

    /**
     * An SDK error reaches callback with the code and message, and reaches loadListener with the
     * message only.
     */
    @Override
    public void onError(int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
        if (loadListener != null) {
            loadListener.onFailure(msg);
        }
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // Only the first ad is used. A null or empty list leaves rewardAd unchanged, while a null
        // first entry sets it to null; both cases end in onFailure with a null message.
        if (list != null && list.size() > 0) {
            adapter.rewardAd = list.get(0);
            if (adapter.rewardAd != null) {
                // The interaction listener is attached before onSuccess, so any show that follows
                // already reports its events.
                adapter.rewardAd.setRewardAdInteractionListener(new KsRewardInteractionListener(this));
                if (loadListener != null) {
                    loadListener.onSuccess();
                }
                return;
            }
        }
        if (loadListener != null) {
            loadListener.onFailure(null);
        }
    }

}
