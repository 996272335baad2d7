/*
 * Each instance serves one SplashAD created by GdtAdapter.loadSplash and keeps the container it
 * was loaded for. onADLoaded and onNoAD end the load by passing true or false to loadCallback, and
 * that result tells the caller whether to call showSplash. Presentation, click and dismissal go to
 * adCallback.
 */
package ad.gdt;

import android.view.ViewGroup;

import ad.error.AdErrorCode;
import ad.loader.AdManager;

import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import ad.loader.unit.AdLoadListener;
import ad.loader.callback.SplashCallbackBase;

import app.ads.type.AdType;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Passes GDT splash events to the caller's callbacks and reports clicks. The show report is sent
 * from GdtAdapter.showSplash instead.
 */
public class GdtSplashListener implements SplashADListener {

    public final GdtAdapter adapter;
    public final SplashCallbackBase adCallback;
    public final AdLoadListener loadCallback;
    public final ViewGroup container;

    public GdtSplashListener(GdtAdapter adapter, SplashCallbackBase adCallback, AdLoadListener loadCallback, ViewGroup container) {
        this.adapter = adapter;
        this.adCallback = adCallback;
        this.loadCallback = loadCallback;
        this.container = container;
    }

    /**
     * 广告被点击时会回调此方法
     */
    @Override
    public void onADClicked() {
        if (adCallback != null) {
            // The click and show callbacks both receive a null view and the code of
            // AD_LIFE_CYCLE_ERROR.
            adCallback.onAdClick(null, AdErrorCode.AD_LIFE_CYCLE_ERROR.code);
        }
        // The click is reported with the container's context, the adapter's splashPosId and
        // AdManager.config.source, the same ids the show report in showSplash uses.
        AdPrefs.report(container.getContext(), adapter.getAdTypeCode(AdType.SPLASH), AdEventType.AD_CLICK.code, "", "", null, "", adapter.splashPosId, AdManager.config.source);
    }

    @Override
    public void onADDismissed() {
        if (adCallback != null) {
            adCallback.onAdDismiss();
        }
    }


    /**
     * Exposure is not reported here, because the show is counted in showSplash.
     */
    @Override
    public void onADExposure() {

    }

    /**
     * adCallback is told before loadCallback, so the splash callback learns of the load before the
     * caller may show it. The expiry timestamp is not used.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        //通知加载成功
        if (loadCallback != null) {
            loadCallback.onLoadResult(true);
        }

    }

    @Override
    public void onADPresent() {
        if (adCallback != null) {
            adCallback.onAdShow(null, AdErrorCode.AD_LIFE_CYCLE_ERROR.code);
        }
    }


    /**
     * Countdown ticks are not forwarded.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
    }

    /**
     * A failed fetch sends the error code and message to adCallback and false to loadCallback.
     * This is the same result loadSplash gives for a missing context.
     */
    @Override
    public void onNoAD(AdError adError) {
        if (adCallback != null) {
            adCallback.onError(adError.getErrorCode(), adError.getErrorMsg());
        }
        if (loadCallback != null) {
            loadCallback.onLoadResult(false);
        }
    }


}
