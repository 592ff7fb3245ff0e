package com.dralero.shuimu.camera;

import android.graphics.Bitmap;

/**
 * Receives the camera preview frames of a CameraSurfaceHolder.
 */
public interface OnCameraListener {
    /**
     * One preview frame, as the sensor gives it: not turned to the screen's orientation.
     */
    void onData(Bitmap bitmap);
}
