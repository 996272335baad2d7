/*
 * Static entry point for the ad loader. init stores the config, starts SDK config loading, records
 * the enabled unit keys and initializes the unit registry when valid stored JSON exists.
 * showSplash loads every splash unit at once and lets shared SplashCallback state pick the one to
 * show, while showAwardVideo tries units one at a time in sorted order. The initDone and loading
 * flags are shared with InitRunnable and SplashCallback, so init must run before either show
 * method, or that method reports AD_LOSS_INIT_CONFIG.
 */
package ad.loader;

import ad.error.AdErrorCode;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.report.AdPrefs;
import app.ads.splash.AdConfigHandler;

import ad.loader.unit.AdRegistry;
import ad.loader.unit.AdUnit;
import ad.loader.callback.AdFormat;
import ad.loader.callback.SplashCallbackBase;
import ad.loader.init.AdInitializer;
import ad.loader.init.ConfigListener;
import ad.loader.init.InitListener;
import ad.loader.init.JsonParser;

import app.ads.core.AdContextHolder;
import app.ads.type.AdType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ADManager
 *  
 */
public class AdManager {

    /**
     * Set by init when stored JSON is valid, or later by InitRunnable; showSplash reports
     * AD_LOSS_INIT_CONFIG while it is false.
     */
    public static boolean initDone;
    /**
     * True once a splash unit has been shown in the current round; SplashCallback ignores later
     * load results while it is set, and showSplash clears it at the start of each round.
     */
    public static boolean loading;
    public static AdConfig config;

    //<editor-fold desc="sort">
    public static List sortAds(List ads, Context context) {
        // Collections.sort is stable, so the last pass sets the main order: ready units first, and
        // units of equal readiness keep the order the click-weight pass left. The given list is
        // sorted in place and returned.
        Collections.sort(ads, new PriorityOrderComparator());
        Collections.sort(ads, new ClickWeightComparator());
        Collections.sort(ads, new ReadyComparator(context));
        return ads;
    }

    public static List sortByWeight(List ads, Context context) {
        // Same pattern for award videos: the final pass puts units that are not loaded ahead of
        // loaded ones and keeps the impression-weight order within each group.
        Collections.sort(ads, new PriorityComparator());
        Collections.sort(ads, new ImpressionWeightComparator());
        Collections.sort(ads, new LoadedComparator(context));
        return ads;
    }

    //</editor-fold>
    
    //<editor-fold desc="public method">
    public static void init(Application application, AdConfig config) {
        new AdContextHolder(application);
        AdManager.config = config;
        Handler handler = new Handler(Looper.getMainLooper());
        ConfigListener configListener = new ConfigCallback();
        AdInitializer sdkInitializer = new AdInitializer(configListener);
        sdkInitializer.init(application);

        // commit writes synchronously and sets the flag to true on every call to init.
        SharedPreferences.Editor editor =
                application.getSharedPreferences("sp_uni_ad_native_config_entry", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isFirstLaunch", true);
        editor.commit();

        // Comma separated keys of the enabled ad units
        AdRegistry registry = AdRegistry.INSTANCE;
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, AdUnit> ad : registry.adUnits.entrySet()) {
            if (ad.getValue().isEnabled()) {
                stringBuilder.append(ad.getKey()).append(",");
            }
        }
        // The loop leaves a comma after every key, so enabled keys a and b give a,b; when no unit
        // is enabled the builder stays empty and nothing is deleted.
        if (stringBuilder.length() > 0 && stringBuilder.lastIndexOf(",") == stringBuilder.length() - 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        AdPrefs.save(application, "localPSP_KEY", stringBuilder.toString());

        InitListener initListener = new InitCallback(handler, application);
        // Checks what is already stored under uniadJSON_key before AdConfigHandler is registered.
        boolean hasValid = JsonParser.isValid(AdPrefs.get(application, "uniadJSON_key"));
        AdConfigHandler cfgHandler = new AdConfigHandler(application, initListener);
        AdPrefs.register(application, cfgHandler);
        // With valid stored JSON the registry is ready at once; otherwise initDone stays false
        // until InitCallback.onReady posts InitRunnable.
        if (hasValid) {
            AdRegistry.INSTANCE.init(application);
            initDone = true;
        } else {
            initDone = false;
        }
    }
    //</editor-fold>

    //<editor-fold desc="splash">
    public static boolean setLoading(boolean newLoading) {
        AdManager.loading = newLoading;
        return loading;
    }

    public static boolean isLoading() {
        return loading;
    }

    public static void showSplash(SplashRequest request, ViewGroup adContainer, SplashCallbackBase callback) {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; SplashCallback posts NotifyRunnable to it.
        Handler handler = new Handler();
        Context context = adContainer.getContext();
        AdErrorCode err;
        // Any context other than an AppCompatActivity, or a finishing activity, ends with
        // SPLASH_LIFE_RECYCLE_KS.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            if (activity != null && !activity.isFinishing()) {
                setLoading(false);
                if (initDone) {
                    List<AdUnit> sources = AdRegistry.INSTANCE.getAds(AdType.SPLASH, null);
                    // sortAds sorts sources in place and returns the same list, so loads start in
                    // sorted order and SplashCallback scans that same order.
                    List activatedSources = sortAds(sources, activity);
                    int size = sources.size();
                    if (size > 0) {
                        // Both maps are shared by every SplashCallback of this round and are keyed
                        // by unit priority.
                        final HashMap<Integer, AdUnit> priorityFailedAds = new HashMap<>(size);
                        final HashMap<Integer, AdUnit> priorityWaitingAds = new HashMap<>(size);

                        for (int i = 0; i < size; i++) {
                            AdUnit ad = sources.get(i);
                            ad.loadSplash(
                                    request.width,
                                    request.height,
                                    adContainer,
                                    callback,
                                    new SplashCallback(
                                            size,
                                            priorityFailedAds,
                                            callback,
                                            ad,
                                            activity,
                                            priorityWaitingAds,
                                            adContainer,
                                            activatedSources,
                                            handler
                                    )
                            );
                        }
                        // Success or failure is reported later through SplashCallback.
                        return;
                    }
                    err = AdErrorCode.AD_FEATURE_EMPTY;
                } else {
                    err = AdErrorCode.AD_LOSS_INIT_CONFIG;
                }
            } else {
                err = AdErrorCode.SPLASH_LIFE_RECYCLE_KS;
            }
        } else {
            err = AdErrorCode.SPLASH_LIFE_RECYCLE_KS;
        }
        callback.onError(err.code, err.message);
    }
    //</editor-fold>

    //<editor-fold desc="award video">
    public static boolean tryShowAt(List<AdUnit> ads, int offset, Activity activity, AdRequest request, AdFormat callback) {
        // Returning false ends both the loop in showAwardVideo and the AdLoadCallback failure
        // chain; for a list of three, offset 3 ends it.
        if (ads == null || ads.isEmpty()) {
            return false;
        }
        if (offset >= ads.size()) {
            return false;
        }
        AdUnit ad = ads.get(offset);
        // The AdLoadCallback carries this offset, so a failure retries with offset + 1 on the same
        // list.
        return ad.show(
                activity,
                request.timeoutMillis,
                request.retryMillis,
                callback,
                request.placeId,
                new AdLoadCallback(
                        ad,
                        activity,
                        offset,
                        ads,
                        request,
                        callback
                )
        );
    }

    public static boolean tryShowNext(List<AdUnit> ads, int offset, Activity activity, AdRequest request, AdFormat callback) {
        return tryShowAt(ads, offset, activity, request, callback);
    }

    public static void showAwardVideo(Activity activity, AdRequest request, AdFormat callback) {
        // createConfig leaves json null, so the caller must set config.json before award videos
        // can show.
        if (config == null || config.json == null) {
            AdErrorCode err = AdErrorCode.AD_LOSS_INIT_CONFIG;
            callback.onError(err.code, err.message);
            return;
        }
        AdRegistry registry = AdRegistry.INSTANCE;
        List ads = registry.getAds(AdType.AWARD_VIDEO, request);
        List sorts = sortByWeight(ads, activity);
        // Stops at the first unit whose show call returns true.
        for (int i = 0, len = sorts.size(); i < len; i++) {
            if (tryShowAt(sorts, i, activity, request, callback)) {
                break;
            }
        }
    }
    //</editor-fold>
    
    //<editor-fold desc="model">
    public static AdConfig createConfig(String placeId, String appKey) {
        AdConfig config = new AdConfig();
        config.placeId = placeId;
        config.appKey = appKey;
        return config;
    }
    //</editor-fold>
    
}
