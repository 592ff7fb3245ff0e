/*
 * Binds the three view fields of BubblesLogActivity from its window's decor view and clears them
 * on unbind; calling unbind a second time throws IllegalStateException.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class BubblesLogActivity_ViewBinding implements Unbinder {
  private BubblesLogActivity target;

  public BubblesLogActivity_ViewBinding(BubblesLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BubblesLogActivity_ViewBinding(BubblesLogActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BubblesLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;
  }
}
