/*
 * Connects a fragment's recycler view and refresh layout fields to the views with matching ids
 * under the given view, and sets them to null again in unbind. unbind may run only once per
 * binding; a second call throws.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class WithDrawLogFragment_ViewBinding implements Unbinder {
  private WithDrawLogFragment target;

  public WithDrawLogFragment_ViewBinding(WithDrawLogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
