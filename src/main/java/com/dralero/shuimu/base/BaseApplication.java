package com.dralero.shuimu.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.dralero.shuimu.utils.UMengUtil;

import java.lang.reflect.Method;
import java.util.Stack;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private final Stack<BaseActivity> activitys = new Stack<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UMengUtil.context = this;
        initRouter();
    }

    /**
     * ARouter finds route tables by scanning the APK, and this app ships its "main" group without the
     * root class that scan looks for, so the groups are registered here; the interceptor service is
     * then looked up again, as ARouter does once its own routes are known.
     */
    private void initRouter() {
        ARouter.init(this);
        ARouter router = ARouter.getInstance();
        router.addRouteGroup(new ARouter$$Group$$arouter());
        router.addRouteGroup(new ARouter$$Group$$main());
        try {
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter routes", e);
        }
    }

    public Stack<BaseActivity> getActivitys() {
        return activitys;
    }

    /** Finishes every open screen, as after a login the back stack starts anew. */
    public void removeAllActivity() {
        for (BaseActivity activity : activitys) {
            activity.finish();
        }
        activitys.clear();
    }
}
