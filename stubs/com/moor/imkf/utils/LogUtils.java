// Stand-in for the 7moor chat SDK's LogUtils: error logs go to android.util.Log while sLogSwitch
// is on.
package com.moor.imkf.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "LogUtils";
    public static boolean sLogSwitch = true;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sLogSwitch) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
