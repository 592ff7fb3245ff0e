package com.dralero.shuimu.utils;

import android.content.Context;

/**
 * Holds the application context for the UMeng share calls made outside a screen; BaseApplication
 * sets it at start-up.
 */
public class UMengUtil {
    public static Context context;
}
