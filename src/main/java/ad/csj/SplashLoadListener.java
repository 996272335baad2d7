/*
 * Turns the SDK's splash load outcome into one boolean for the task's AdLoadListener, storing a
 * non-null ad on the adapter before reporting true.
 */
package ad.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final SplashLoadTask task;

    public SplashLoadListener(SplashLoadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String message) {
        // The error code and message are dropped, so errors, timeouts and null ads all report just
        // false.
        task.loadListener.onLoadResult(false);
    }

    @Override
    public void onTimeout() {
        task.loadListener.onLoadResult(false);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null) {
            task.loadListener.onLoadResult(false);
            return;
        }
        task.adapter.splashAd = ad;
        task.loadListener.onLoadResult(true);
    }
}
