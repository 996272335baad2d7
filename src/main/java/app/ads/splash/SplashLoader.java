/*
 * Loads the splash ad config. load queues three request items with FIRST, NORMAL and BACKUP
 * priority under the "advert/splash" tag. A SplashRequestCallback then fetches from each item,
 * using this loader's appId, sandbox flag and JsonCallback listeners, such as AdConfigHandler or
 * AdConfigSaver.
 */
package app.ads.splash;

import android.content.Context;

import java.util.ArrayList;

import lib.ad.core.config.JsonCallback;
import lib.ad.core.config.Loadable;
import lib.ad.core.request.Priority;
import lib.ad.core.request.RequestItem;
import lib.ad.core.request.Requester;

/**
 * 广告配置加载器
 * 1.加载 psas,uniads
 */
public final class SplashLoader implements Loadable {

    public final Context context;
    public final String appId;
    public final boolean sandbox;
    /**
     * These are passed unchanged to AdPrefs.loadSplash by the callback.
     */
    public final JsonCallback[] listeners;

    public SplashLoader(Context context, String appId, boolean sandbox, JsonCallback[] listeners) {
        this.context = context;
        this.appId = appId;
        this.sandbox = sandbox;
        this.listeners = listeners;
    }

    @Override
    public void load() {
        ArrayList items = new ArrayList<>();
        items.add(new RequestItem("YHx8eHsyJydpazkmbGtkZ31sJmZtfCZrZic=", Priority.FIRST));
        items.add(new RequestItem("YHx8eHsyJydpazombGtkZ31sJmZtfCZrZic=", Priority.NORMAL));
        items.add(new RequestItem("YHx8eHsyJydpbjxqO24+PCUxbG45JTxqamwlMT45PSU9OmwxbGw7aztubGomant4aXh4JmtnZSdgfHx4J2l7Jw==", Priority.BACKUP));
        // Which items are tried, and in what order, is decided by Requester, not here.
        Requester.instance.send(this.context, items, "advert/splash", new SplashRequestCallback(this));
    }
}
