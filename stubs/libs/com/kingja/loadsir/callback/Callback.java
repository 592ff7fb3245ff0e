/* Stand-in for LoadSir (com.kingja.loadsir, not served): one state page (empty, error...) shown in place of a registered view. */
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {

    /** Told when the user taps a state page. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state page. */
    protected abstract int onCreateView();

    /** Lets LoadService, in another package, read the layout. */
    public int getLayoutId() {
        return onCreateView();
    }
}
