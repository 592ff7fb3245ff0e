/*
 * Contract for driving a floating window: showing or hiding it, setting its titles, image path and
 * count, and exposing its seek bar and image views.
 */
package com.dralero.shuimu.float_lib;

import android.widget.ImageView;
import android.widget.SeekBar;

public interface FloatCallBack {
    void guideUser(int step);
    void hide();
    void show();
    void addObtainNumer();
    void setTitle(String text);
    void setTitle2(String text);
    void setPath(String path);
    void setObtainNumber(int obtainNumber);
    SeekBar getSeekProgressView();
    ImageView getZt();
    ImageView getClose();
}
