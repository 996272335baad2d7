package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import sdk.standin.AdScreen;

/**
 * Stand-in for the csj ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the
 * members that the csj adapter calls.
 */
public class TTSplashAd {

    /**
     * 4 marks a download ad, whose click downloads and installs the app; the stand-in serves
     * plain ads (2) unless a caller sets it.
     */
    public int interactionType = 2;
    public TTAppDownloadListener downloadListener;
    private AdInteractionListener listener;
    private final View view;

    TTSplashAd(Context context) {
        view = AdScreen.block(context, 0xFFE53935, this::click);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(() -> listener.onAdShow(v, interactionType));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void click(View v) {
        listener.onAdClicked(v, interactionType);
        if (interactionType == 4 && downloadListener != null) {
            downloadListener.onDownloadActive(1024, 512, "app.apk", "app");
            downloadListener.onDownloadFinished(1024, "app.apk", "app");
            downloadListener.onInstalled("app.apk", "app");
        }
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
