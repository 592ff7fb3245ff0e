/*
 * Gives the screen height in pixels through DisplayUtils.
 */
package com.dralero.shuimu.utils;

import android.content.Context;

public class ScreenUtils {

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return DisplayUtils.getDisplayHeight(context);
    }
}
