/*
 * Receives config initialization results for AdManager.init. On ready it posts InitRunnable to its
 * handler unless initialization is already done; on error it logs the message and registers an
 * AdConfigSaver with AdPrefs.
 */
package ad.loader;

import android.app.Application;
import android.os.Handler;

import app.ads.report.AdPrefs;
import app.ads.splash.AdConfigSaver;

import ad.loader.init.InitListener;
import ad.loader.log.AdLogger;

public final class InitCallback implements InitListener {
    
    public final Handler handler;
    public final Application application;

    public InitCallback(Handler handler, Application application) {
        this.handler = handler;
        this.application = application;
    }

    @Override
    public void onReady() {
        // Skips a second registry init when init already found valid stored JSON.
        if (!AdManager.initDone) {
            handler.post(new InitRunnable(this));
        }
    }

    @Override
    public void onError(String msg) {
        AdLogger.log("onException" + "  ---  " + msg);
        AdPrefs.register(application, new AdConfigSaver(application));
    }
}
