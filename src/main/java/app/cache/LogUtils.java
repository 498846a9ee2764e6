/*
 * Writes exceptions to Logcat at error level under one shared tag.
 */
package app.cache;

import android.util.Log;

public class LogUtils {
    /**
     * Logs e with its stack trace under the tag the other classes here use.
     */
    public static void logError(Exception e) {
        Log.e("SWH_PRACRICE","异常：",e);
    }
}
