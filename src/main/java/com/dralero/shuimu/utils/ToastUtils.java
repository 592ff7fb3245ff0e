/*
 * Shows short toasts. showToast needs no context because it uses BaseApplication's instance, and
 * every method builds its toast from the application context.
 */
package com.dralero.shuimu.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dralero.shuimu.base.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        shortToast(BaseApplication.getInstance(), msg);
    }

    public static void shortToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        shortToast(context, msg);
    }

    /** A short toast on a yellow label. */
    public static void shortYellowToast(Context context, String msg) {
        TextView text = new TextView(context.getApplicationContext());
        text.setText(msg);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.YELLOW);
        // The padding values are pixels, not dp.
        text.setPadding(24, 12, 24, 12);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(text);
        // Centred with no offset, while shortToast keeps the system's default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
