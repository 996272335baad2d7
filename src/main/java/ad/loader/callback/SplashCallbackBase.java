package ad.loader.callback;

import android.view.View;

/**
 * The caller's listener for a splash round: one method per event, download events included.
 */
public interface SplashCallbackBase {
    void onSuccess();

    void onError(int code, String msg);

    void onAdLoaded();

    void onAdShow(View view, int type);

    void onAdClick(View view, int type);

    void onAdSkip();

    void onAdTimeOver();

    void onAdDismiss();

    void onDownloadProgress(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
