/*
 * Saves and reads typed values in one private SharedPreferences file named SPUtils.FILE_NAME. Each
 * accessor opens the file through the application context, and each save edits one key.
 */
package com.dralero.shuimu.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.utils.SPUtils;

/**
 * Typed SharedPreferences accessors under SPUtils.FILE_NAME; SpUtils binds each one to a key.
 */
public class SharePrefBase {

    /**
     * Opened on every call through the application context, so any context a caller passes reaches
     * the same file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // value, but the save reports no result.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /** Forgets the signed-in user: every key of this file. */
    public static void clear() {
        // Needs BaseApplication's instance to exist. Clears every key in the file, not only the
        // user's.
        sp(BaseApplication.getInstance()).edit().clear().apply();
    }
}
