package com.dralero.shuimu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

public class ViewUtils {

    /** Loads the image at url into the view with Glide. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Puts the drawable to the left of the text, at its own size; the other sides stay. */
    public static void setLeft(Context context, TextView textView, @DrawableRes int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /** Hides the soft keyboard of the activity that context is. */
    public static void closeKeyboard(Context context) {
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        AppUtil.colseKeyboard(context, focus != null ? focus : activity.getWindow().getDecorView());
    }
}
