/*
 * Forwards download events from a download-type splash ad to the app's splash callback. The active
 * and paused states both go to onDownloadProgress, so the callback cannot tell them apart, and the
 * idle state is dropped.
 */
package ad.csj;

import ad.loader.callback.SplashCallbackBase;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 下载监听器
 */
public class AppDownloadListener implements TTAppDownloadListener {
    /**
     * Must be non-null, because each forwarding method calls it without a check.
     */
    public final SplashCallbackBase listener;

    /**
     * The adapter argument is not stored; only the callback is kept.
     */
    public AppDownloadListener(CsjAdAdapter adapter, SplashCallbackBase callback) {
        listener = callback;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        listener.onDownloadProgress(totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // A paused download reports the bytes received so far through the same progress callback.
        listener.onDownloadProgress(totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        listener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        listener.onDownloadFinished(totalBytes, fileName, appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        listener.onInstalled(fileName, appName);
    }
}
