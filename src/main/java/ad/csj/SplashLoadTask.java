/*
 * Carries a prepared AdSlot to the main looper and starts the splash load there. It passes itself
 * to SplashLoadListener so the listener can reach both the adapter and the load listener.
 */
package ad.csj;

import ad.loader.AdManager;
import ad.loader.unit.AdLoadListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class SplashLoadTask implements Runnable {
    /**
     * These fields are read by SplashLoadListener when the SDK answers.
     */
    public final CsjAdAdapter adapter;
    public final TTAdNative adNative;
    public final AdSlot adSlot;
    public final AdLoadListener loadListener;

    /**
     * 构造函数
     */
    public SplashLoadTask(CsjAdAdapter adapter, TTAdNative adNative, AdSlot adSlot, AdLoadListener loadListener) {
        this.adapter = adapter;
        this.adNative = adNative;
        this.adSlot = adSlot;
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        // timeoutMillis is read when the task runs, not when it was posted.
        adNative.loadSplashAd(adSlot, new SplashLoadListener(this), AdManager.config.timeoutMillis);
    }
}
