/*
 * Runnable that calls load on the given Loadable, such as SplashLoader, on whichever thread runs
 * it.
 */
package app.ads.splash;

import lib.ad.core.config.Loadable;

public final class LoadTask implements Runnable {

    public final Loadable loader;

    public LoadTask(Loadable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.load();
    }
}
