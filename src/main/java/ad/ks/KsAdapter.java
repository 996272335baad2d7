/*
 * Plugs the KS SDK into AdUnit for splash and rewarded-video ads. Both load methods build a
 * KsScene from a numeric placement id and hand it to the SDK load manager. The load listeners then
 * store the returned ad in splashAd or rewardAd. showSplash places the splash Fragment in the
 * container and showRewardVideo plays the stored reward ad, while interaction listeners forward
 * playback events and report clicks. posId and adKey hold the ids of the latest reward load for
 * reporting.
 */
package ad.ks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ad.loader.AdCallback;
import ad.loader.AdManager;

import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;

import ad.loader.unit.AdLoadListener;
import ad.loader.unit.AdUnit;
import ad.loader.callback.AdFormat;
import ad.loader.callback.SplashCallbackBase;

import app.ads.type.AdType;
import ad.error.AdErrorCode;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class KsAdapter extends AdUnit {


    public KsSplashScreenAd splashAd;
    public String posId = "";
    public String adKey = "";
    public KsRewardVideoAd rewardAd;
    public KsFullScreenVideoAd fullScreenAd = null;
    public String fallbackKey = "";
    public String fallbackValue = "";

    @Override
    public String getPlatformName() {
        return "ks";
    }

    /**
     * Maps an ad type to the report code. Any type not listed gives "0".
     */
    public String getAdTypeCode(AdType adType) {
        String adTypeCode = "0";
        //开屏
        if (adType == AdType.SPLASH) {
            adTypeCode = "75";
        } else if (adType == AdType.AWARD_VIDEO) {//激励视频
            adTypeCode = "85";
        } else if (adType == AdType.FULL_SCREEN_VIDEO) {//全屏视频
            adTypeCode = "95";
        } else if (adType == AdType.DRAW_INFO_FLOW) {//信息流
            adTypeCode = "105";
        }
        return adTypeCode;
    }


    @Override
    public void loadSplash(int width, int height, ViewGroup adContainer, SplashCallbackBase splashCallback, AdLoadListener adLoadListener) {
        //加载开屏广告的代码
        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        // splashPosId must be a decimal long. An empty or non-numeric id is a failed load.
        long posIdLong;
        try {
            posIdLong = Long.parseLong(splashPosId);
        } catch (NumberFormatException e) {
            adLoadListener.onLoadResult(false);
            return;
        }
        KsScene scene = new KsScene.Builder(posIdLong).build();
        // On success the listener stores the ad in splashAd for showSplash.
        ksLoadManager.loadSplashScreenAd(scene, new KsSplashLoadListener(this, adLoadListener));

    }

    @Override
    public void initSdk(Application application) {
        // Configures the SDK with appId and the app name from AdPrefs, with notifications on and
        // debug off, then initializes it with the Application.
        SdkConfig sdkConfig = new SdkConfig.Builder().appId(appId).appName(AdPrefs.getAppName(application)).showNotification(true).debug(false).build();
        KsAdSDK.init(application, sdkConfig);
    }


    @Override
    public void showSplash(ViewGroup adContainer, SplashCallbackBase splashCallback) {
        //调用广告结果为成功时候的显示广告的代码
        if (splashAd != null) {
            final Context context = adContainer.getContext();
            // Only an AppCompatActivity can host the splash Fragment. Any other context, a
            // finishing activity or no loaded ad falls through to onError below.
            final AppCompatActivity appCompatActivity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
            if (appCompatActivity != null && !appCompatActivity.isFinishing()) {

                //获取开屏Fragment
                Fragment splashFragment = splashAd.getFragment(new KsSplashInteractionListener(this, splashCallback, adContainer, appCompatActivity));
                // isFinishing is checked again after the Fragment is built. If the activity began
                // finishing in between, nothing is committed and the method returns without
                // calling onError.
                if (!appCompatActivity.isFinishing()) {
                    // commitAllowingStateLoss lets the transaction run even after the activity has
                    // saved its state. The Fragment replaces whatever is in the container, which
                    // therefore needs a view id.
                    appCompatActivity.getSupportFragmentManager()
                            .beginTransaction()
                            .replace(adContainer.getId(), splashFragment)
                            .commitAllowingStateLoss();
                }
                return;
            }
        }
        // Reached when no splash is loaded or the context cannot host it. The caller learns of it
        // only through splashCallback.onError.
        splashCallback.onError(AdErrorCode.SPLASH_LIFE_RECYCLE_KS.code, AdErrorCode.SPLASH_LIFE_RECYCLE_KS.message);
    }

    @Override
    public boolean showRewardVideo(Activity activity) {
        if (rewardAd == null) {
            return false;
        }
        // Returns false without showing when no ad is loaded or the activity is null or finishing.
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();

        rewardAd.showRewardVideoAd(activity, videoPlayConfig);
        // The show is reported as soon as it is requested. onRewardVideoShown is called later,
        // from KsRewardInteractionListener.onVideoPlayStart.
        AdPrefs.report(activity, getAdTypeCode(AdType.AWARD_VIDEO), AdEventType.AD_SHOW.code, "", "", null, "", posId, adKey);
        return true;
    }

    @Override
    public boolean loadRewardVideo(Activity activity, int width, int height, AdFormat adFormat, String key, AdCallback adCallback) {

        JSONObject jsonObject = AdManager.config.json;
        if (jsonObject != null) {
            try {

                // The id is config.json[key]["ks"]. A missing entry throws JSONException, which
                // clears posId.
                posId = (String) jsonObject.getJSONObject(key).get("ks");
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

        // posId must parse to a positive long. For example "12345" passes, while "abc" fails to
        // parse and leaves 0, so it returns false, and so does "-5".
        long posIdLong = 0;

        try {
            posIdLong = Long.parseLong(posId);
        } catch (Exception e) {

        }
        if (posIdLong <= 0) {
            return false;
        }

        KsScene scene = new KsScene.Builder(posIdLong).build();

        // True here only means the request was sent. KsRewardLoadListener receives the result and
        // stores the ad in rewardAd.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsRewardLoadListener(this, adFormat, adCallback, activity));


        return true;
    }

    @Override
    public boolean isSdkAvailable() {
        boolean available = true;
        Class sdkClass = null;
        try {
            // Loading KsAdSDK by name detects the SDK. Any Throwable means it is unavailable.
            sdkClass = Class.forName("com.kwad.sdk.api.KsAdSDK");
        } catch (Throwable throwable) {

        }
        if (sdkClass == null) {
            available = false;
        }
        return available;
    }

    @Override
    public boolean supportsAdType(AdType type) {
        // Every AdType is reported as supported, including full-screen video.
        return true;
    }


}
