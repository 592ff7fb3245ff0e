/*
 * Binds the recyclerView, smartRefreshLayout and ll fields of a TabOrderBuyAfterActivity to views
 * found by id, and unbind() sets them back to null. The one-argument constructor searches the
 * activity's decor view. A missing id or a view of the wrong class makes the lookup throw.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class TabOrderBuyAfterActivity_ViewBinding implements Unbinder {
  private TabOrderBuyAfterActivity target;

  @UiThread
  public TabOrderBuyAfterActivity_ViewBinding(TabOrderBuyAfterActivity target) {
    // The decor view holds the whole window content, so any id in the activity layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabOrderBuyAfterActivity_ViewBinding(TabOrderBuyAfterActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabOrderBuyAfterActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;
  }
}
