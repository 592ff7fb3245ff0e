package com.dralero.shuimu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that takes the whole space its parent gives it instead of shrinking to the video's
 * aspect ratio, so a background video fills the screen.
 */
public class ExVideoView extends VideoView {

    public ExVideoView(Context context) {
        super(context);
    }

    public ExVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
