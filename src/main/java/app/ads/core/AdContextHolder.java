package app.ads.core;

import android.app.Application;

/**
 * Keeps the application that AdManager.init was given.
 */
public final class AdContextHolder {

    public static Application application;

    public AdContextHolder(Application application) {
        AdContextHolder.application = application;
    }
}
