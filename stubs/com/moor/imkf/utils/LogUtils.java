// Stand-in for the 7moor chat SDK's LogUtils: error logs go to android.util.Log.
package com.moor.imkf.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "LogUtils";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
