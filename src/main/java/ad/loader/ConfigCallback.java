/*
 * Stores each config JSON string that AdInitializer reports in AdPrefs.configJson, whatever the
 * success flag.
 */
package ad.loader;

import app.ads.report.AdPrefs;

import ad.loader.init.ConfigListener;

public final class ConfigCallback implements ConfigListener {
    @Override
    public void onConfigChanged(String configJsonStr, boolean success) {
        AdPrefs.configJson = configJsonStr;
    }
}
