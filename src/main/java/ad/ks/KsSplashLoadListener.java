/*
 * Ends the splash load started by KsAdapter.loadSplash with one onLoadResult call: false on an SDK
 * error or a null ad, true once the ad is stored.
 */
package ad.ks;

import androidx.annotation.Nullable;

import ad.loader.unit.AdLoadListener;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Receives the splash load result. A success stores the ad in the adapter so showSplash can use
 * it.
 */
public class KsSplashLoadListener implements KsLoadManager.SplashScreenAdListener {

    public final KsAdapter adapter;
    public final AdLoadListener callback;

    public KsSplashLoadListener(KsAdapter adapter, AdLoadListener callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onError(final int code, final String msg) {
        // The SDK's error code and message are dropped, so the caller sees only false.
        callback.onLoadResult(false);
    }

    @Override
    public void onSplashScreenAdLoad(@Nullable final KsSplashScreenAd ksSplashScreenAd) {
        if (ksSplashScreenAd == null) {
            callback.onLoadResult(false);
        } else {
            // The ad is stored before the result is sent, so a caller that shows on true finds
            // splashAd set.
            adapter.splashAd = ksSplashScreenAd;
            callback.onLoadResult(true);
        }
    }
}
