/*
 * Base for every ad SDK adapter. Subclasses load and show splash and reward ads. The base sends
 * the long show overload to loadRewardVideo and the one-argument overload to showRewardVideo, and
 * keeps a splash show count and a reward show count for each platform in private preferences.
 * AdRegistry writes the public config fields before it calls initSdk, so a subclass can read them
 * there.
 */
package ad.loader.unit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import ad.loader.AdCallback;
import ad.loader.callback.AdFormat;
import ad.loader.callback.SplashCallbackBase;
import app.ads.type.AdType;

/**
 * One ad SDK behind the loader. AdRegistry fills the fields from the uniad config. The unit's
 * splash and reward show counts are kept as ints under primaryKey and secondaryKey in the
 * preferences file that NativeConfigCleaner clears.
 */
public abstract class AdUnit {

    public String appId;
    public String splashPosId;
    public int priority;
    public int clickWeight;
    public int impressionWeight;
    /**
     * These initializers run inside AdUnit's constructor, before a subclass's own fields are set,
     * so getPlatformName must return a constant; for example, FakeUnit's "fake" gives
     * "fake_splash_count".
     */
    public final String primaryKey = getPlatformName() + "_splash_count";
    public final String secondaryKey = getPlatformName() + "_reward_count";

    public abstract String getPlatformName();

    public abstract boolean isSdkAvailable();

    public abstract void initSdk(Application application);

    public abstract boolean supportsAdType(AdType type);

    public abstract void loadSplash(int width, int height, ViewGroup adContainer, SplashCallbackBase callback, AdLoadListener listener);

    public abstract void showSplash(ViewGroup adContainer, SplashCallbackBase callback);

    /**
     * Returns true when the load request was sent; the outcome reaches callback.
     */
    public abstract boolean loadRewardVideo(Activity activity, int width, int height, AdFormat format, String placeId, AdCallback callback);

    public abstract boolean showRewardVideo(Activity activity);

    /**
     * Overridable. AdRegistry skips a unit that is not enabled, both when applying the config and
     * in getAds.
     */
    public boolean isEnabled() {
        return isSdkAvailable();
    }

    /**
     * Only starts the reward load; the boolean says whether the request was sent, and the outcome
     * goes to callback.
     */
    public boolean show(Activity activity, int width, int height, AdFormat format, String placeId, AdCallback callback) {
        return loadRewardVideo(activity, width, height, format, placeId, callback);
    }

    public boolean show(Activity activity) {
        return showRewardVideo(activity);
    }

    /**
     * Each splash shown adds 1 to the count under primaryKey; isReady reads that count.
     */
    public void onSplashShown(Context context) {
        addOne(context, primaryKey);
    }

    /**
     * Each reward video shown adds 1 to the count under secondaryKey; isLoaded reads that count.
     */
    public void onRewardVideoShown(Activity activity) {
        addOne(activity, secondaryKey);
    }

    /**
     * True once at least one splash show has been counted since JsonParser.reset last cleared the
     * counts.
     */
    public boolean isReady(Context context) {
        return counts(context).getInt(primaryKey, 0) > 0;
    }

    /**
     * True once at least one reward show has been counted; it reads secondaryKey, not the splash
     * count.
     */
    public boolean isLoaded(Context context) {
        return counts(context).getInt(secondaryKey, 0) > 0;
    }

    private static SharedPreferences counts(Context context) {
        return context.getSharedPreferences("sp_uni_ad_native_config_entry", Context.MODE_PRIVATE);
    }

    private static void addOne(Context context, String key) {
        SharedPreferences prefs = counts(context);
        // A missing key counts as 0, so the first show stores 1. commit writes synchronously, so
        // an isReady or isLoaded call right after sees the new value.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).commit();
    }
}
