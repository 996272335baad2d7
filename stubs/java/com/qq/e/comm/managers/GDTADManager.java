package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the gdt ad SDK (com.qq.e), which is not served: only the members that the gdt
 * adapter calls.
 */
public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return isInitialized();
    }

    /**
     * True once initWith was given an app id.
     */
    public boolean isInitialized() {
        return !TextUtils.isEmpty(appId);
    }
}
