package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * The running instance, through which results reach the game's JS.
     */
    public static AppActivity kActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kActivity = this;
    }
}
