/*
 * Writes debug messages under the AdLoader tag, which the tests read back through ShadowLog.
 */
package ad.loader.log;

import android.util.Log;

public final class AdLogger {
    public static void log(String msg) {
        Log.d("AdLoader", msg);
    }
}
