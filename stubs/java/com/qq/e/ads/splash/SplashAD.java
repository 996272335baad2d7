package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import sdk.standin.AdScreen;

/**
 * Stand-in for the gdt ad SDK (com.qq.e), which is not served: only the members that the gdt
 * adapter calls.
 */
public class SplashAD {

    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        // a load fails when init had no app id or the position id is empty
        if (!GDTADManager.getInstance().isInitialized() || TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(4001, "no app id or position id"));
            return;
        }
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
    }

    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(AdScreen.block(activity, 0xFF1E88E5, v -> listener.onADClicked()));
        listener.onADPresent();
        listener.onADExposure();
    }
}
