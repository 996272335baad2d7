/*
 * Adapts the openadsdk library to the app's AdUnit contract for splash and reward video ads. A
 * splash load builds an AdSlot and posts a SplashLoadTask to the main looper. SplashLoadListener
 * then stores the ad in splashAd, and a later showSplash call puts its view in the container and
 * attaches the interaction and download listeners. A reward load resolves a code id from
 * AdManager.config.json by stage, and RewardLoadListener stores the ad in rewardVideoAd for
 * showRewardVideo. Both loads go through TTAdSdk.getAdManager(), which initSdk configures with
 * appId.
 */
package ad.csj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ad.error.AdErrorCode;
import ad.loader.AdCallback;
import ad.loader.AdManager;
import ad.loader.unit.AdLoadListener;
import ad.loader.unit.AdUnit;
import ad.loader.callback.AdFormat;
import ad.loader.callback.SplashCallbackBase;
import app.ads.report.AdEventType;
import app.ads.report.AdPrefs;
import app.ads.type.AdType;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.json.JSONException;
import org.json.JSONObject;

public class CsjAdAdapter extends AdUnit {
    /**
     * Stays null until a splash load succeeds, and showSplash does nothing while it is null.
     */
    public TTSplashAd splashAd;
    /**
     * Set by RewardLoadListener when a load succeeds; showRewardVideo returns false while it is
     * null.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Set by loadRewardVideo and read later by the show report here and by the click report in
     * RewardInteractionListener.
     */
    public String rewardCodeId = "";
    /**
     * 广告位置
     */
    public String placementKey = "";

    @Override
    public String getPlatformName() {
        return "csj";
    }

    /**
     * Maps an ad type to the category string passed to AdPrefs.report. Any unlisted type,
     * such as FULL_SCREEN_VIDEO, gets "0".
     */
    public String getAdTypeCode(AdType type) {
        if (type == AdType.SPLASH) return "84";
        if (type == AdType.AWARD_VIDEO) return "68";
        if (type == AdType.DRAW_INFO_FLOW) return "104";
        return "0";
    }

    @Override
    public void loadSplash(int width, int height, final ViewGroup adContainer, SplashCallbackBase callbackBase, final AdLoadListener listener) {
        //创建开屏广告请求参数AdSlot
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(adContainer.getContext());
        // Splash sizes arrive in dp and are converted to pixels here, but loadRewardVideo passes
        // its width and height to the SDK unconverted.
        width = dp2px(adContainer.getContext(), width);
        height = dp2px(adContainer.getContext(), height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        // The load itself runs later on the main thread, and its result reaches listener through
        // SplashLoadListener, not through this method.
        new Handler(adContainer.getContext().getMainLooper()).post(new SplashLoadTask(this, adNative, adSlot, listener));
    }

    @Override
    public boolean isSdkAvailable() {
        // Any Throwable from the class lookup, including a missing class, counts as the SDK being
        // unavailable.
        Class<?> splash = null;
        //检测必要的依赖是否存在
        try {
            splash = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
        } catch (Throwable ignored) {
        }
        return splash != null;
    }

    @Override
    public void initSdk(final Application application) {
        //初始化SDK
        TTAdSdk.init(
                application,
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(AdPrefs.getAppName(application))
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                        .debug(false)  //测试阶段打开，可以通过日志排查问题
                        .directDownloadNetworkType() //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程
                        .build()
        );
    }

    @Override
    public void showSplash(ViewGroup adContainer, SplashCallbackBase callback) {

        // Requires an earlier successful loadSplash; without one the callback receives nothing at
        // all.
        if (splashAd == null) return;
        View splashView = splashAd.getSplashView();
        // The cast requires the container's context to be an Activity; any other Context throws
        // ClassCastException.
        Activity activity = (Activity) adContainer.getContext();
        if (splashView != null && !activity.isFinishing()) {
            adContainer.removeAllViews();
            //把开屏广告的View添加到container中
            adContainer.addView(splashView);
        } else {
            //跳过开屏广告
            AdErrorCode err = AdErrorCode.AD_SPLASH_VIEW_LOSS_J;
            // The error is reported, yet the interaction and download listeners below are still
            // attached.
            callback.onError(err.code, err.message);
        }

        //设置开屏广告交互监听
        splashAd.setSplashInteractionListener(new SplashInteractionListener(this, callback, activity));
        //下载类广告时设置下载监听
        if (splashAd.getInteractionType() == 4) {
            splashAd.setDownloadListener(new AppDownloadListener(this, callback));
        }
    }

    @Override
    public boolean supportsAdType(AdType adType) {
        //不支持全屏视频
        if (adType == AdType.FULL_SCREEN_VIDEO) return false;
        //其他支持
        return true;
    }

    @Override
    public boolean showRewardVideo(Activity activity) {
        if (rewardVideoAd == null) return false;

        // Both early returns happen before any report, so a false result means nothing was shown
        // or recorded.
        if (null == activity || activity.isFinishing()) return false;

        rewardVideoAd.showRewardVideoAd(activity);
        onRewardVideoShown(activity);
        // The report carries rewardCodeId as the unit id and placementKey as the placement, both
        // taken from the last load.
        AdPrefs.report(activity, getAdTypeCode(AdType.AWARD_VIDEO), AdEventType.AD_SHOW.code,
                "", "", null, "", rewardCodeId, placementKey);
        return true;
    }

    @Override
    public boolean loadRewardVideo(Activity activity, int width, int height, AdFormat format, String stage, AdCallback callback) {
        // config.json is keyed by stage, and each entry is an object whose "csj" value is the
        // reward code id.
        JSONObject placementCodes = AdManager.config.json;
        if (placementCodes == null) return false;

        try {
            // A missing stage or a missing "csj" key throws JSONException, which resets
            // rewardCodeId to "" so the method returns false below. For example, json
            // {"home":{"csj":"x"}} with stage "home" gives rewardCodeId "x" and placementKey
            // "home".
            JSONObject jsonObject = placementCodes.getJSONObject(stage);
            rewardCodeId = (String) jsonObject.get("csj"); //激励视频
            this.placementKey = stage;
        } catch (JSONException e) {
            e.printStackTrace();
            rewardCodeId = "";
        }

        // An empty id, whether from a failed lookup or an empty config value, stops the load
        // before any SDK call.
        if (TextUtils.isEmpty(rewardCodeId)) return false;

        //创建激励视频参数AdSlot
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardCodeId)//广告位id
                .setSupportDeepLink(true)
                .setUserID("") //用户id
                .setImageAcceptedSize(width, height)
                .setRewardName("") //奖励名称
                .setMediaExtra("no extra") //附加参数
                .setOrientation(1) //竖屏
                .build();
        // A true result only means the request was sent; success or failure arrives later through
        // RewardLoadListener.
        adNative.loadRewardVideoAd(adSlot, new RewardLoadListener(this, format, callback, activity));
        return true;
    }

    /**
     * 屏幕分辨率适配用的
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to nearest. For example, 360 with density 2.0 gives
        // 720.5, which becomes 720.
        return (int) (dpValue * scale + 0.5f);
    }
}
