/*
 * Watches the device orientation sensor and reports only crossings between the portrait and
 * landscape bands to a single listener. It also records which way the last landscape reading
 * faced. One shared instance exists, created on the first getInstance call; start and stop enable
 * and disable the sensor.
 */
package com.dralero.shuimu.AGVideo;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 重力感应转屏：手机在竖放和横放之间转过去时，把转到的角度（0-359，顺时针）告诉监听者
 */
public class ScreenRotateUtils {
    /** 最近一次横放的方向：右边朝上为正（正横屏），左边朝上为负（反向横屏） */
    public static float orientationDirection = 1;

    private static ScreenRotateUtils instance;

    private final OrientationEventListener orientationEventListener;
    private OrientationChangeListener orientationChangeListener;
    /**
     * Band of the last reported reading. It is false at creation, so the first landscape reading
     * is reported.
     */
    private boolean landscape;

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    private ScreenRotateUtils(Context context) {
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // 45–135 and 225–315 inclusive count as landscape: 30 or 200 is portrait, while
                // 100 and 270 are landscape.
                boolean nowLandscape = (orientation >= 45 && orientation <= 135) || (orientation >= 225 && orientation <= 315);
                if (nowLandscape) {
                    // Updated on every landscape reading, even when nothing is reported: 270 gives
                    // 1, 90 gives -1.
                    orientationDirection = orientation > 180 ? 1 : -1;
                }
                // A reading in the same band as before is dropped, so the listener gets one call
                // per band change, carrying the raw angle.
                if (nowLandscape != landscape) {
                    landscape = nowLandscape;
                    if (orientationChangeListener != null) {
                        orientationChangeListener.orientationChange(orientation);
                    }
                }
            }
        };
    }

    public static ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            // Built with the application context, so the shared instance does not keep the first
            // caller's Activity.
            instance = new ScreenRotateUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    /** 页面在前台时开始听重力感应 */
    public void start(Activity activity) {
        orientationEventListener.enable();
    }

    /** 页面离开前台时停止，回到前台时 start 再开 */
    public void stop() {
        orientationEventListener.disable();
    }
}
