/*
 * Binds the views and the two click targets of SelTuiOrderActivity2, and releases them again on
 * unbind. The constructor looks up every required view under the given root and routes tui1 and
 * tui2 taps to onViewClicked. unbind nulls those fields and detaches the listeners, and it may run
 * only once.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class SelTuiOrderActivity2_ViewBinding implements Unbinder {
  private SelTuiOrderActivity2 target;

  /**
   * Kept only so unbind can detach the listener from the tui1 view; the next field does the same
   * for tui2.
   */
  private View view7f0a04ae;

  private View view7f0a04af;

  @UiThread
  public SelTuiOrderActivity2_ViewBinding(SelTuiOrderActivity2 target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelTuiOrderActivity2_ViewBinding(final SelTuiOrderActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so every id bound here must exist
    // in the inflated layout.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tui1, "method 'onViewClicked'");
    view7f0a04ae = view;
    // The debouncing listener drops a tap that comes too soon after the previous one, so a double
    // tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tui2, "method 'onViewClicked'");
    view7f0a04af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelTuiOrderActivity2 target = this.target;
    // A second unbind finds target already null and throws, instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.recycler = null;

    // Listeners are removed through the stored views, because the activity has no fields for tui1
    // or tui2.
    view7f0a04ae.setOnClickListener(null);
    view7f0a04ae = null;
    view7f0a04af.setOnClickListener(null);
    view7f0a04af = null;
  }
}
