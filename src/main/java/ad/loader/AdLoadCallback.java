/*
 * Result listener for one award video unit: on success it shows that unit in the stored activity,
 * and on failure it moves on to the next unit of the same list.
 */
package ad.loader;

import android.app.Activity;

import ad.loader.unit.AdUnit;
import ad.loader.callback.AdFormat;

import java.util.List;

public final class AdLoadCallback implements AdCallback {

    public final AdUnit ad;
    public final Activity activity;
    public final int index;
    public final List ads;
    public final AdRequest request;
    public final AdFormat callback;

    public AdLoadCallback(AdUnit data, Activity activity, int index, List ads, AdRequest request, AdFormat callback) {
        this.ad = data;
        this.activity = activity;
        this.index = index;
        this.ads = ads;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        ad.show(activity);
    }

    @Override
    public void onFailure(String msg) {
        // When index + 1 equals the list size, tryShowAt returns false and the chain ends without
        // notifying the callback.
        AdManager.tryShowNext(ads, index + 1, activity, request, callback);
    }
}
