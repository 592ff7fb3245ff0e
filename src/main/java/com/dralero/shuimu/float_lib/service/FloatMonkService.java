/*
 * Runs a started Service that creates the floating window and registers itself with the
 * FloatActionController singleton as its FloatCallBack. Each callback method is passed on to a
 * static FloatWindowManager call, so other code reaches the window through the controller rather
 * than this service. While alive it also listens for system-dialog-close broadcasts through a
 * HomeWatcherReceiver. onDestroy removes the window and unregisters that receiver, so the window
 * lives as long as the service does.
 */
package com.dralero.shuimu.float_lib.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.float_lib.FloatActionController;
import com.dralero.shuimu.float_lib.FloatCallBack;
import com.dralero.shuimu.float_lib.FloatWindowManager;
import com.dralero.shuimu.float_lib.receiver.HomeWatcherReceiver;

public class FloatMonkService extends Service implements FloatCallBack {
    private HomeWatcherReceiver mHomeKeyReceiver;
    @Override
    public void onCreate() {
        super.onCreate();
        FloatActionController.getInstance().registerCallLittleMonk(this);
        mHomeKeyReceiver = new HomeWatcherReceiver();
        // Android sends this broadcast when system dialogs are being closed, for example on a home
        // key press.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyReceiver, homeFilter);
        initWindowData();
    }

    /**
     * 初始化小窗口的数据
     */
    private void initWindowData(){
        // The window is built with the application context from BaseApplication rather than with
        // the service itself.
        FloatWindowManager.createFloatWindow(BaseApplication.getInstance());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only runs through startService.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatWindowManager.removeFloatWindowManager();
        if (mHomeKeyReceiver != null)
            unregisterReceiver(mHomeKeyReceiver);
    }

    @Override
    public void guideUser(int step) {
        // The step argument is not used; the window manager refreshes from this service's context
        // alone.
        FloatWindowManager.updataRedAndDialog(this);
    }

    @Override
    public void hide() {
        FloatWindowManager.hide();
    }

    @Override
    public void show() {
        FloatWindowManager.show();
    }

    @Override
    public void addObtainNumer() {
        FloatWindowManager.addObtainNumer(this);
        // After the count is raised, the guide is refreshed; the step value 4 has no effect
        // because guideUser ignores it.
        guideUser(4);
    }

    @Override
    public void setTitle(String text) {
        FloatWindowManager.setTitle(text);
    }

    @Override
    public void setTitle2(String title2) {
        FloatWindowManager.setTitle2(title2);
    }

    @Override
    public void setPath(String path) {
        FloatWindowManager.setImg(path);
    }

    @Override
    public void setObtainNumber(int obtainNumber) {
        FloatWindowManager.setObtainNumber(this,obtainNumber);
    }

    @Override
    public SeekBar getSeekProgressView() {
        return FloatWindowManager.getSeekProgressView();
    }

    @Override
    public ImageView getZt() {
        return FloatWindowManager.getZt();
    }

    @Override
    public ImageView getClose() {
        return FloatWindowManager.getClose();
    }
}
