/*
 * Reads the screen's width and height in pixels from the display metrics of the context's
 * resources.
 */
package com.dralero.shuimu.utils;

import android.content.Context;

/** Screen size in pixels. */
public class DisplayUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
