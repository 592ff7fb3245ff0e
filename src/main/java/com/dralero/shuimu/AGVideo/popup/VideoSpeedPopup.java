/*
 * Shows the five fixed speeds as rows in the same list layout as the episode popup; a tap hands
 * that speed to the listener and closes the popup.
 */
package com.dralero.shuimu.AGVideo.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.shuimu.R;

/**
 * 倍速选择：点一个倍速告诉监听者并收起
 */
public class VideoSpeedPopup extends PopupWindow {
    /**
     * Shown in this order; float toString gives labels such as "0.75X" and "1.0X".
     */
    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private SpeedChangeListener speedChangeListener;

    public interface SpeedChangeListener {
        /**
         * Receives the speed value itself, such as 1.25, not a position in SPEEDS.
         */
        void speedChange(float speedIndex);
    }

    public VideoSpeedPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_video_list, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout list = getContentView().findViewById(R.id.popup_list);
        for (float speed : SPEEDS) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.popup_video_item, list, false);
            item.setText(speed + "X");
            item.setOnClickListener(v -> {
                // The listener must be set before the first tap.
                speedChangeListener.speedChange(speed);
                dismiss();
            });
            list.addView(item);
        }
    }

    public void setSpeedChangeListener(SpeedChangeListener listener) {
        speedChangeListener = listener;
    }
}
