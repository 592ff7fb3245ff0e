/*
 * Looks up Tab23Fragment's refresh layout, two recycler views and container by id when its layout
 * is inflated, failing if any is absent, and clears those fields on unbind. No click handlers are
 * bound for this fragment.
 */
package com.dralero.shuimu.ui.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class Tab23Fragment_ViewBinding implements Unbinder {
  private Tab23Fragment target;

  @UiThread
  public Tab23Fragment_ViewBinding(Tab23Fragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking one of these ids fails here rather than later.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.topHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.topHomeRecyclerView, "field 'topHomeRecyclerView'", RecyclerView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeRecyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab23Fragment target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.topHomeRecyclerView = null;
    target.homeRecyclerView = null;
    target.ll = null;
  }
}
