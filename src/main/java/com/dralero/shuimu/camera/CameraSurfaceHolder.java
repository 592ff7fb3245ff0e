package com.dralero.shuimu.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Shows the front camera's preview on a SurfaceView and hands every preview frame to an
 * OnCameraListener as a Bitmap. The camera is opened when the surface is created and released
 * when it is destroyed (the screen stops) or when release() is called.
 */
public class CameraSurfaceHolder {

    public final SurfaceViewCallback callback = new SurfaceViewCallback();

    /**
     * Starts the preview on surfaceView as soon as its surface exists. width and height ask the
     * camera for that preview size; 0 keeps the camera's own. Frames go to listener from now on.
     */
    public void setCameraSurfaceHolder(Context context, int width, int height, SurfaceView surfaceView,
                                       OnCameraListener listener) {
        callback.context = context;
        callback.width = width;
        callback.height = height;
        callback.listener = listener;
        callback.previewing = false;
        surfaceView.getHolder().addCallback(callback);
    }

    public void release() {
        callback.release();
    }

    public static class SurfaceViewCallback implements SurfaceHolder.Callback, Camera.PreviewCallback {
        /**
         * While true the camera only shows its preview and no frame is handed to the listener.
         * The screen sets it when it stops or leaves; setCameraSurfaceHolder clears it.
         */
        public boolean previewing;
        private Context context;
        private int width;
        private int height;
        private OnCameraListener listener;
        private Camera camera;
        private Camera.Size previewSize;

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            if (width > 0 && height > 0) {
                parameters.setPreviewSize(width, height);
                camera.setParameters(parameters);
            }
            previewSize = camera.getParameters().getPreviewSize();
            camera.setDisplayOrientation(displayOrientation(cameraId));
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                release();
                throw new IllegalStateException("Camera preview display", e);
            }
            camera.setPreviewCallback(this);
            camera.startPreview();
        }

        /** The turn that shows the camera's picture upright on the screen, mirrored if front. */
        private int displayOrientation(int cameraId) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            int degrees = rotation == Surface.ROTATION_90 ? 90
                    : rotation == Surface.ROTATION_180 ? 180
                    : rotation == Surface.ROTATION_270 ? 270 : 0;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return (360 - (info.orientation + degrees) % 360) % 360;
            }
            return (info.orientation - degrees + 360) % 360;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            release();
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (previewing) {
                return;
            }
            listener.onData(nv21ToBitmap(data, previewSize.width, previewSize.height));
        }

        /**
         * Preview frames come as NV21: a full plane of brightness (Y) followed by one V,U pair for
         * each 2x2 block of pixels. Each pixel is turned into RGB with the BT.601 formulas.
         */
        private static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
            int[] argb = new int[width * height];
            for (int j = 0; j < height; j++) {
                int uvRow = width * height + (j >> 1) * width;
                for (int i = 0; i < width; i++) {
                    int y = 1192 * Math.max(0, (data[j * width + i] & 0xff) - 16);
                    int v = (data[uvRow + (i & ~1)] & 0xff) - 128;
                    int u = (data[uvRow + (i & ~1) + 1] & 0xff) - 128;
                    int r = clamp(y + 1634 * v);
                    int g = clamp(y - 833 * v - 400 * u);
                    int b = clamp(y + 2066 * u);
                    argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        }

        /** Scales a value of the formulas above (1024 times too large) to 0..255. */
        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value >> 10));
        }

        private void release() {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
}
