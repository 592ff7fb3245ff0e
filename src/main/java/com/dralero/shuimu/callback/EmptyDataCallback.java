package com.dralero.shuimu.callback;

import com.dralero.shuimu.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Empty-state page shown in place of a list that has no rows.
 */
public class EmptyDataCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_data;
    }
}
