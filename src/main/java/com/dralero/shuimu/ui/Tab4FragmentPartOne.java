package com.dralero.shuimu.ui;

import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;

/**
 * Part one of the shop tab. Only added to the main pager when Urls.PART_ONE is true.
 */
public class Tab4FragmentPartOne extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab4_part_one;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
