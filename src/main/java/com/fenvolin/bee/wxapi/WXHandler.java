/*
 * Message handler that WXEntryActivity creates in onCreate; it reaches the activity only through a
 * WeakReference, so a queued message does not keep it from being garbage-collected, and
 * handleMessage only logs.
 */
package com.fenvolin.bee.wxapi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

class WXHandler extends Handler {
    private final WeakReference activityRef;

    public WXHandler(WXEntryActivity activity) {
        Log.d(WXEntryActivity.TAG, "MyHandler");
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d(WXEntryActivity.TAG, "handleMessage = " + msg);
        switch (msg.what) {
        }
    }
}
