package ad.loader.init;

import android.app.Application;
import android.text.TextUtils;

import app.ads.report.AdPrefs;

/**
 * Hands the uniad config stored on an earlier launch to the listener.
 */
public final class AdInitializer {

    public final ConfigListener listener;

    public AdInitializer(ConfigListener listener) {
        this.listener = listener;
    }

    public void init(Application application) {
        String stored = AdPrefs.get(application, "uniadJSON_key");
        listener.onConfigChanged(stored, !TextUtils.isEmpty(stored));
    }
}
