/*
 * Acts as a hub screen: it shows the back button and a fixed title, and onViewClicked sends each
 * of its four buttons to another screen. It loads no data of its own.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;

public class ProxyPopularizeActivity extends BaseActivity {

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getProxyPopularizeActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proxy_popularize;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("推广");
    }

    @OnClick({R.id.detail, R.id.share, R.id.share_list, R.id.withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail:
                PopularizeDetailActivity.start();
                break;
            case R.id.withdraw:
              // Opens the withdrawal detail screen with 1 as its start argument.
              WithDrawDetailActivity.start(1);
                break;
            case R.id.share:
                // The share button leads to PopularizeActivity, where the invite code and the
                // share dialog live.
                PopularizeActivity.start();
                break;
            case R.id.share_list:
               ShareListActivity.start();
                break;
        }
    }
}
