/*
 * Relays a shown splash ad's events to the SplashCallbackBase and sends show and click reports
 * through AdPrefs. onAdShow alone checks the callback for null and also tells the adapter the
 * splash was shown.
 */
package ad.csj;

import android.app.Activity;
import android.view.View;

import app.ads.type.AdType;
import ad.loader.AdManager;
import ad.loader.callback.SplashCallbackBase;
import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 开屏广告交互的监听
 */
public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    /**
     * Splash reports use config.source as the placement field, unlike reward reports, which
     * use placementKey.
     */
    public final Activity activity;
    public final CsjAdAdapter adapter;
    public final SplashCallbackBase callback;

    public SplashInteractionListener(CsjAdAdapter adapter, SplashCallbackBase callback, Activity activity) {
        this.adapter = adapter;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // The callback runs before the report, which uses splashPosId as the unit id.
        callback.onAdClick(view, type);
        AdPrefs.report(activity, adapter.getAdTypeCode(AdType.SPLASH),
                AdEventType.AD_CLICK.code, "", "", null, "", adapter.splashPosId, AdManager.config.source);
    }

    @Override
    public void onAdShow(View view, int type) {
        if (callback != null) callback.onAdShow(view, type);
        // onSplashShown runs only on the SDK's show event, not when showSplash adds the view.
        adapter.onSplashShown(activity);
        AdPrefs.report(activity, adapter.getAdTypeCode(AdType.SPLASH),
                AdEventType.AD_SHOW.code, "", "", null, "", adapter.splashPosId, AdManager.config.source);
    }

    @Override
    public void onAdSkip() {
        callback.onAdSkip();
    }

    @Override
    public void onAdTimeOver() {
        callback.onAdTimeOver();
    }
}
