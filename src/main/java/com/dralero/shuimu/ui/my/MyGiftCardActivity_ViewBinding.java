/*
 * Looks up MyGiftCardActivity's list, refresh layout and wrapper layout by id and stores them in
 * its fields; unbind sets them back to null.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class MyGiftCardActivity_ViewBinding implements Unbinder {
  private MyGiftCardActivity target;

  public MyGiftCardActivity_ViewBinding(MyGiftCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGiftCardActivity_ViewBinding(MyGiftCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks this id or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGiftCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call throws instead of running
    // twice.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;
  }
}
