package com.dralero.shuimu.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Starts at once: the button is disabled and counts the seconds down, then gets its text back and
 * is enabled again.
 */
public class CountDownTimeHelper {

    public CountDownTimeHelper(int seconds, final TextView button) {
        final CharSequence text = button.getText();
        button.setEnabled(false);
        button.setText(seconds + "s");
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(Math.round(millisUntilFinished / 1000.0) + "s");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }
}
