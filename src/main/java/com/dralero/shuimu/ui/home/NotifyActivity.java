/*
 * Announcement screen reached by route path. start navigates there through ARouter, and initData
 * shows the back button and a fixed title over the notify layout.
 */
package com.dralero.shuimu.ui.home;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;

public class NotifyActivity extends BaseActivity {

    public static void start(){
        ARouter.getInstance().build(ARouterPath.getNotifyActivity())
                .navigation();
    }


    @Override
    protected void initData() {
        setBackVisible();
        setTitle("官方公告通知");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void setListener() {

    }
}
