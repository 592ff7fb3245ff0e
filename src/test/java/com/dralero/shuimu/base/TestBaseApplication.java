package com.dralero.shuimu.base;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Robolectric uses this in place of BaseApplication (Test + the application's name): it makes a new
 * application for every test while ARouter keeps its state in statics, so ARouter is reset first
 * (destroy() works in debug mode only) and then initialised for this application.
 */
public class TestBaseApplication extends BaseApplication {
    private static boolean routed;

    @Override
    public void onCreate() {
        ARouter.openDebug();
        if (routed) {
            ARouter.getInstance().destroy();
        }
        routed = true;
        super.onCreate();
    }
}
