/*
 * Connects the bought-course fragment to its inflated view by finding the list, the refresh layout
 * and the container by id. unbind clears those fields again, and only the first call succeeds.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class MyBuyCourseFragment_ViewBinding implements Unbinder {
  private MyBuyCourseFragment target;

  /**
   * Uses the fragment's own view as the search root; each lookup fails at bind time if its id is
   * missing.
   */
  public MyBuyCourseFragment_ViewBinding(MyBuyCourseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBuyCourseFragment target = this.target;
    // A repeated unbind fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;
  }
}
