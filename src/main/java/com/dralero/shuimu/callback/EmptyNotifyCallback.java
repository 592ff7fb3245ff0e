package com.dralero.shuimu.callback;

import com.dralero.shuimu.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Empty-state page for the message and log lists.
 */
public class EmptyNotifyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_notify;
    }
}
