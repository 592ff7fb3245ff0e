/*
 * Keeps one floating panel in static fields: createFloatWindow adds it to the WindowManager, the
 * other methods change it, and removeFloatWindowManager takes it away. The badge count flows from
 * preferences through updataRedAndDialog to the panel, and addObtainNumer and setObtainNumber
 * write the count before that refresh. Every method except createFloatWindow reads mFloatLayout,
 * so createFloatWindow must run first. After removal the field is null and these calls throw
 * NullPointerException.
 */
package com.dralero.shuimu.float_lib;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dralero.shuimu.float_lib.view.FloatLayout2;
import com.dralero.shuimu.utils.SPUtils;

/**
 * Owns the floating player window: a FloatLayout2 added to the WindowManager above other windows.
 * The number of obtained items (the red badge) is kept in preferences so it outlives the window.
 */
public class FloatWindowManager {

    /**
     * Preferences key of the badge count; it reads as 0 when never saved.
     */
    private static final String KEY_OBTAIN_NUMBER = "float_obtain_number";
    private static WindowManager mWindowManager;
    private static FloatLayout2 mFloatLayout;

    public static void createFloatWindow(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mFloatLayout = new FloatLayout2(context);
        // The overlay type is TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before
        // that. The flags keep the panel from taking focus and let touches outside it reach the
        // windows below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // The panel sits at the bottom-left corner, and it gets this same params object before it
        // is added.
        params.gravity = Gravity.START | Gravity.BOTTOM;
        mFloatLayout.setParams(params);
        mWindowManager.addView(mFloatLayout, params);
        updataRedAndDialog(context);
    }

    public static void removeFloatWindowManager() {
        // This must follow createFloatWindow; afterwards mFloatLayout is null, so the panel
        // methods below need a new createFloatWindow.
        mWindowManager.removeView(mFloatLayout);
        mFloatLayout = null;
    }

    /** Shows the red badge with the obtained number, or hides it while the number is 0. */
    public static void updataRedAndDialog(Context context) {
        int number = SPUtils.get(context).getInt(KEY_OBTAIN_NUMBER, 0);
        mFloatLayout.setDragFlagViewVisibility(number > 0 ? View.VISIBLE : View.GONE);
        mFloatLayout.setDragFlagViewText(number);
    }

    public static void addObtainNumer(Context context) {
        // Reads the stored count and adds one, so 2 becomes 3; the write and the badge refresh
        // happen in setObtainNumber.
        setObtainNumber(context, SPUtils.get(context).getInt(KEY_OBTAIN_NUMBER, 0) + 1);
    }

    public static void setObtainNumber(Context context, int number) {
        SPUtils.save(context, KEY_OBTAIN_NUMBER, number);
        updataRedAndDialog(context);
    }

    public static void hide() {
        mFloatLayout.setVisibility(View.GONE);
    }

    public static void show() {
        mFloatLayout.setVisibility(View.VISIBLE);
    }

    public static void setTitle(String title) {
        mFloatLayout.setTitle(title);
    }

    public static void setTitle2(String title) {
        mFloatLayout.setTitle2(title);
    }

    public static void setImg(String url) {
        mFloatLayout.setImg(url);
    }

    public static SeekBar getSeekProgressView() {
        return mFloatLayout.getSeekProgressView();
    }

    public static ImageView getZt() {
        return mFloatLayout.getZt();
    }

    public static ImageView getClose() {
        return mFloatLayout.getClose();
    }
}
