package com.dralero.shuimu.ui.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

/** Camera helpers of the face and tongue photo steps. */
public class CheckUtils {

    /** Whether the device has any camera, front or back. */
    public static boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Cuts the part of the bitmap from (x, y) to the right edge `right` and the bottom edge
     * `bottom`. A y above the top edge starts at the top.
     */
    public static Bitmap imageCrop(Bitmap bitmap, int x, double y, int right, int bottom) {
        int top = Math.max(0, (int) y);
        return Bitmap.createBitmap(bitmap, x, top, right - x, bottom - top);
    }
}
