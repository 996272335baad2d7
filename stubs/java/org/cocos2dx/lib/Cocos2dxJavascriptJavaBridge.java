package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's JS bridge, which is not served: there is no JS engine, so
 * each script is written to the Android log under the tag Cocos2dxJS, where a run can read it.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJS", value);
    }
}
