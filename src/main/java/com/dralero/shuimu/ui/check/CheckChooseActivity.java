/*
 * Entry screen of the check flow: it shows a back button and a fixed title, and its start button
 * opens CheckOneActivity.
 */
package com.dralero.shuimu.ui.check;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;

public class CheckChooseActivity extends BaseActivity {

    /**
     * Launches through the ARouter path with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCheckChooseActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_choose;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("诊");
    }

    @Override
    protected void setListener() {

    }

    /**
     * ButterKnife routes clicks on all three ids to this one method, which picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.start, R.id.my, R.id.data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start:
                CheckOneActivity.start();
                break;
            case R.id.my:
                break;
            case R.id.data:
                break;
        }
    }
}
