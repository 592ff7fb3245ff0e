/*
 * Thin wrappers over android.util.Log: e always uses the tag "LogUtils", and d uses the caller's
 * tag.
 */
package com.dralero.shuimu.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
