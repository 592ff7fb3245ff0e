package com.dralero.shuimu.ui.home;

import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;

/**
 * The "青蓝圈" page of the home tab. Tab1Fragment opens the community platform when this page is
 * selected, so the page itself stays empty.
 */
public class Tab13Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab13;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
