package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import sdk.standin.AdScreen;

/**
 * Stand-in for the gdt ad SDK (com.qq.e), which is not served: only the members that the gdt
 * adapter calls.
 */
public class RewardVideoAD {

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // a load fails when init had no app id or the position id is empty
        if (!GDTADManager.getInstance().isInitialized() || TextUtils.isEmpty(posId)) {
            listener.onError(new AdError(4001, "no app id or position id"));
            return;
        }
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD() {
        listener.onADShow();
        listener.onADExpose();
        AdScreen.play((Activity) context, 0xFF1E88E5, v -> listener.onADClick(), () -> {
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
