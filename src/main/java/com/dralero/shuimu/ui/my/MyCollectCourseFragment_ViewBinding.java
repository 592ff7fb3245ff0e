/*
 * Connects the three @BindView fields of MyCollectCourseFragment to the inflated layout: the
 * constructor finds each view by id under source and assigns it, and unbind nulls those fields and
 * drops the held fragment.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class MyCollectCourseFragment_ViewBinding implements Unbinder {
    private MyCollectCourseFragment target;

    public MyCollectCourseFragment_ViewBinding(MyCollectCourseFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup fail, with an error that names
        // the quoted field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectCourseFragment target = this.target;
        // Only one unbind is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.ll = null;
    }
}
