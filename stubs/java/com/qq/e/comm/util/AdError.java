package com.qq.e.comm.util;

import android.text.TextUtils;

import com.qq.e.comm.managers.GDTADManager;

/**
 * Stand-in for the gdt ad SDK (com.qq.e), which is not served: only the members that the gdt
 * adapter calls.
 */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * The error of a load that the stand-in refuses: no app id at init, or no position id.
     */
    public static AdError refused(String posId) {
        if (GDTADManager.getInstance().isInitialized() && !TextUtils.isEmpty(posId)) {
            return null;
        }
        return new AdError(4001, "no app id or position id");
    }
}
