/*
 * Fills the fragment's three view fields from its inflated layout and clears them again on unbind.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class BBYLFragment2_ViewBinding implements Unbinder {
    private BBYLFragment2 target;

    public BBYLFragment2_ViewBinding(BBYLFragment2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the view or the view has a different type,
        // naming the field in the message.
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BBYLFragment2 target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerContent = null;
        target.smartRefreshLayout = null;
        target.ll = null;
    }
}
