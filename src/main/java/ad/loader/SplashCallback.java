package ad.loader;

import ad.error.AdErrorCode;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import ad.loader.unit.AdLoadListener;
import ad.loader.unit.AdUnit;
import ad.loader.callback.SplashCallbackBase;

import java.util.HashMap;
import java.util.List;

/**
 * One instance exists per unit per splash round. All instances share both maps, activatedSources
 * and AdManager.loading, and these decide which single unit shows. priorityFailedAds holds units
 * that reported not ready, keyed by priority. priorityWaitingAds holds ready units that are waiting
 * for their turn.
 */
public final class SplashCallback implements AdLoadListener {

    public final int total;
    public final HashMap<Integer, AdUnit> priorityFailedAds;
    public final SplashCallbackBase callback;
    public final AdUnit ad;
    public final AppCompatActivity activity;
    public final HashMap<Integer, AdUnit> priorityWaitingAds;
    public final ViewGroup adContainer;
    public final List activatedSources;
    public final Handler handler;

    public SplashCallback(int total, HashMap<Integer, AdUnit> priorityFailedAds, SplashCallbackBase callback, AdUnit ad, AppCompatActivity activity, HashMap<Integer, AdUnit> priorityWaitingAds, ViewGroup adContainer, List activatedSources, Handler handler) {
        this.total = total;
        this.priorityFailedAds = priorityFailedAds;
        this.callback = callback;
        this.ad = ad;
        this.activity = activity;
        this.priorityWaitingAds = priorityWaitingAds;
        this.adContainer = adContainer;
        this.activatedSources = activatedSources;
        this.handler = handler;
    }

    @Override
    public void onLoadResult(boolean ready) {
        // A unit from this round is already showing.
        if (AdManager.isLoading()) {
            return;
        }
        // The round ends with SPLASH_SPLASH_AD_EMPTY_ALL when the only unit fails, or when total -
        // 1 failures are already recorded, e.g. total 3 with two entries. Units with equal
        // priority share one map key.
        if (!ready && (total <= 1 || priorityFailedAds.size() >= total - 1)) {
            AdErrorCode err = AdErrorCode.SPLASH_SPLASH_AD_EMPTY_ALL;
            callback.onError(err.code, err.message);
            return;
        }

        int priority = ad.priority;// 加载顺序
        if (priority == 0) {// 立即加载
            // A unit that was already ready is parked in priorityWaitingAds rather than shown here.
            // The scan below may show it.
            if (ad.isReady(activity)) {// 准备好了
                if (ready) {
                    AdManager.setLoading(false);
                    priorityWaitingAds.put(0, ad);
                } else {
                    priorityFailedAds.put(0, ad);
                    AdManager.setLoading(false);
                }
            } else {// 没准备好
                if (ready) {
                    ad.showSplash(adContainer, callback);
                    AdManager.setLoading(true);
                } else {
                    priorityFailedAds.put(0, ad);
                    AdManager.setLoading(false);
                }
            }
        } else {// 延迟加载
            if (ready) {
                // 检测是否有前置的
                boolean hasFront = true;
                // Shows only if every priority below this one has reported not ready. Priority 2
                // needs keys 0 and 1.
                for (int i = 0; i < priority; i++) {
                    AdUnit unit = priorityFailedAds.get(i);
                    if (unit == null) {
                        hasFront = false;
                    }
                }
                if (hasFront) {
                    AdManager.setLoading(true);
                    ad.showSplash(adContainer, callback);
                } else {
                    // Waits until lower priorities resolve. The scan below shows it once every
                    // unit of a lower priority in this round has reported not ready.
                    priorityWaitingAds.put(priority, ad);
                    AdManager.setLoading(false);
                }
            } else {
                priorityFailedAds.put(priority, ad);
                AdManager.setLoading(false);
            }
        }

        if (AdManager.isLoading()) {// 已经显示广告，不处理，不管后边有没ready的，只管显示即可
            callback.onSuccess();
        } else {
            // Shows the first parked unit found when walking activatedSources in order, looking it
            // up by that unit's priority, once every unit of a lower priority in this round has
            // reported not ready. onSuccess is posted, so it runs after this call returns.
            if (priorityWaitingAds.size() > 0 && !activatedSources.isEmpty()) {
                // 检测是否有可以显示的
                for (int i = 0, len = activatedSources.size(); i < len; i++) {
                    AdUnit unit = (AdUnit) activatedSources.get(i);
                    AdUnit data = priorityWaitingAds.get(unit.priority);
                    for (int j = 0; j < len; j++) {
                        int front = ((AdUnit) activatedSources.get(j)).priority;
                        if (front < unit.priority && priorityFailedAds.get(front) == null) {
                            data = null;
                        }
                    }
                    if (data != null) {
                        data.showSplash(adContainer, callback);
                        AdManager.setLoading(true);
                        handler.post(new NotifyRunnable(this));
                        break;
                    }
                }
            }
        }

    }

}
