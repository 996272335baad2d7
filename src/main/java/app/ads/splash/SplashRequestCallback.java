/*
 * Request callback for SplashLoader. It turns each item URL into the splash endpoint and lets
 * AdPrefs.loadSplash do the fetch.
 */
package app.ads.splash;

import app.ads.report.AdPrefs;
import lib.ad.core.request.RequestCallback;
import lib.ad.core.request.RequestItem;

/**
 * 启动页请求回调
 */
public class SplashRequestCallback implements RequestCallback {

    public final SplashLoader loader;

    public SplashRequestCallback(final SplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onStart() {

    }

    @Override
    public boolean onRequest(final RequestItem item) {
        // The item URL must end with a slash-terminated base, since "advert/splash" is appended
        // directly.
        String requestUrl = item.getUrl() + "advert/splash";
        // The boolean from loadSplash is what tells Requester whether this item succeeded.
        return AdPrefs.loadSplash(requestUrl, loader.appId, loader.sandbox, loader.listeners);
    }

    @Override
    public void onFinish(final RequestItem item) {

    }
}
