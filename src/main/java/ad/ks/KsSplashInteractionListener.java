/*
 * Forwards KS splash display events for the Fragment that KsAdapter.showSplash places in the
 * container. Show start, end, skip and error go to the splash callback. Show start and clicks are
 * also reported through AdPrefs with the adapter's splashPosId and the config source. Unlike the
 * GDT path, the show report comes from this listener when display starts, not from showSplash.
 */
package ad.ks;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import ad.loader.AdManager;

import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import ad.loader.callback.SplashCallbackBase;

import app.ads.type.AdType;

import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final KsAdapter adapter;
    public final SplashCallbackBase callback;
    public final ViewGroup container;
    public final AppCompatActivity activity;

    public KsSplashInteractionListener(KsAdapter adapter, SplashCallbackBase callback, ViewGroup container, AppCompatActivity activity) {
        this.adapter = adapter;
        this.callback = callback;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // The container and 20010 are passed here, the same pair onAdShowStart passes to onAdShow.
        callback.onAdClick(container, 20010);
        AdPrefs.report(activity, adapter.getAdTypeCode(AdType.SPLASH), AdEventType.AD_CLICK.code, "", "", null, "", adapter.splashPosId, AdManager.config.source);

    }

    @Override
    public void onAdShowEnd() {
        if (callback != null) {
            callback.onAdDismiss();
        }
    }

    @Override
    public void onAdShowError(int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }

    @Override
    public void onAdShowStart() {
        if (callback != null) {
            callback.onAdShow(container, 20010);
        }
        // onSplashShown and the show report run even when callback is null.
        adapter.onSplashShown(activity);
        AdPrefs.report(activity, adapter.getAdTypeCode(AdType.SPLASH), AdEventType.AD_SHOW.code, "", "", null, "", adapter.splashPosId, AdManager.config.source);
    }

    @Override
    public void onSkippedAd() {
        if (callback != null) {
            callback.onAdSkip();
        }
    }


}
