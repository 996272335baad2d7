/*
 * Plugs the GDT SDK into AdUnit for splash and rewarded-video ads, with loading and showing split
 * into separate steps. For splash, loadSplash fetches an ad without showing it and
 * GdtSplashListener reports whether the load worked. showSplash then displays the stored splashAd
 * and sends the show report. For rewarded video, loadRewardVideo looks up a placement id in the
 * shared config JSON and starts the load, GdtRewardListener relays the events, and showRewardVideo
 * plays the stored ad.
 */
package ad.gdt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.loader.AdCallback;
import ad.loader.AdManager;

import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import ad.loader.unit.AdLoadListener;
import ad.loader.unit.AdUnit;
import ad.loader.callback.AdFormat;
import ad.loader.callback.SplashCallbackBase;

import app.ads.type.AdType;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTADManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtAdapter extends AdUnit {

    //开屏广告
    public SplashAD splashAd;

    // 激励视频广告
    public RewardVideoAD rewardVideoAd = null;

    /**
     * Placement id and config key of the latest rewarded-video load. They are read by
     * showRewardVideo and GdtRewardListener when reporting.
     */
    public String posId = "";
    public String adKey = "";



    @Override
    public String getPlatformName() {
        return "gdt";
    }

    /**
     * Maps an ad type to the code passed to AdPrefs.report. Any type not listed, such as
     * FULL_SCREEN_VIDEO, gives the empty string.
     */
    public String getAdTypeCode(AdType adType) {
        String adTypeCode = "";

        if (adType == AdType.SPLASH) {
            adTypeCode = "67";
        } else if (adType == AdType.AWARD_VIDEO) {
            adTypeCode = "83";
        } else if (adType == AdType.DRAW_INFO_FLOW) {
            adTypeCode = "103";
        }

        return adTypeCode;

    }


    @Override
    public void loadSplash(int width, int height, ViewGroup adContainer, SplashCallbackBase splashCallback, AdLoadListener adLoadListener) {
        // With no context the load ends at once with a failed result, so the caller is not left
        // waiting for a listener.
        Context context = adContainer.getContext();
        if (context == null) {
            adLoadListener.onLoadResult(false);
            return;
        }
        // The SDK is initialized here if initSdk has not already done it.
        if (!GDTADManager.getInstance().isInitialized()) {
            if (adContainer.getContext() != null) {
                GDTADManager.getInstance().initWith(adContainer.getContext(), appId);
            }
        }

        // The container's context is cast to Activity, so the container must sit in an Activity.
        // Each call replaces any earlier splashAd.
        splashAd = new SplashAD((Activity) adContainer.getContext(), splashPosId, new GdtSplashListener(this, splashCallback, adLoadListener, adContainer), 0);
        // Loads without showing. The outcome arrives in GdtSplashListener, and showSplash
        // displays the ad later.
        splashAd.fetchAdOnly();

    }




    @Override
    public void initSdk(Application application) {
        GDTADManager.getInstance().initWith(application, appId);
    }



    @Override
    public void showSplash(ViewGroup adContainer, SplashCallbackBase splashCallback) {
        // Without a fetched ad this method does nothing and notifies no callback.
        if (splashAd != null) {
            splashAd.showAd(adContainer);
            onSplashShown(adContainer.getContext());
            //成功调用上报
            AdPrefs.report(adContainer.getContext(), getAdTypeCode(AdType.SPLASH), AdEventType.AD_SHOW.code, "", "", null, "", splashPosId, AdManager.config.source);
        }
    }

    @Override
    public boolean showRewardVideo(Activity activity) {
        if (rewardVideoAd == null) {
            return false;
        }
        rewardVideoAd.showAD();
        onRewardVideoShown(activity);
        AdPrefs.report(activity, getAdTypeCode(AdType.AWARD_VIDEO), AdEventType.AD_SHOW.code, "", "", null, "", posId, adKey);
        return true;
    }

    @Override
    public boolean loadRewardVideo(Activity activity, int width, int height, AdFormat adFormat, String key, AdCallback adListener) {
        // The id is config.json[key]["gdt"]. For example, with json {"reward": {"gdt": "123"}} and
        // key "reward", posId becomes "123". A missing entry throws JSONException, which clears
        // posId, so the call returns false below.
        JSONObject jsonObject = AdManager.config.json;
        if (jsonObject != null) {
            try {

                posId = (String) jsonObject.getJSONObject(key).get("gdt");
                adKey = key;
            } catch (JSONException e) {
                e.printStackTrace();
                posId = "";
            }
        } else {
            return false;
        }

        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(activity, appId);

        }
        // 初始化激励视频广告Model
        rewardVideoAd = new RewardVideoAD(activity, posId, new GdtRewardListener(this, adListener, adFormat, activity));

        // 加载广告
        rewardVideoAd.loadAD();

        // True only means the load was started. The outcome reaches adListener later through
        // GdtRewardListener.
        return true;
    }

    @Override
    public boolean isSdkAvailable() {
        boolean available = true;
        Class sdkClass = null;
        try {
            // Loading the manager class by name detects whether the SDK is present. Any Throwable
            // leaves sdkClass null and means unavailable.
            sdkClass = Class.forName("com.qq.e.comm.managers.GDTADManager");
        } catch (Throwable throwable) {

        }
        if (sdkClass == null) {
            available = false;
        }
        return available;
    }

    @Override
    public boolean supportsAdType(AdType type) {
        // Full-screen video is the only type refused.
        if (type == AdType.FULL_SCREEN_VIDEO) {
            return false;
        }
        return true;
    }

}
