package com.dralero.shuimu.ui;

import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;

/**
 * Page 2 of the main pager (诊). Tapping that tab opens FullScreenTipsDialog instead, so this page
 * is only a placeholder.
 */
public class Tab3Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab3;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
