/*
 * Binds WuLiuActivity's view fields to the views with matching ids under a root view and routes
 * clicks on kuai_mobile to onViewClicked. The constructor assigns every field and attaches the
 * listener. unbind() may run only once afterwards: it nulls the fields and detaches that listener.
 * The kuai_mobile view is also kept in view7f0a0261 so unbind() can reach it.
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

public class WuLiuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings were already released.
   */
  private WuLiuActivity target;

  private View view7f0a0261;

  @UiThread
  public WuLiuActivity_ViewBinding(WuLiuActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuActivity_ViewBinding(final WuLiuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout lacking any of these ids fails at bind time rather than later.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.kuai = Utils.findRequiredViewAsType(source, R.id.kuai, "field 'kuai'", TextView.class);
    // One lookup serves both the field and the click binding, hence the combined description in
    // the error text.
    view = Utils.findRequiredView(source, R.id.kuai_mobile, "field 'kuaiMobile' and method 'onViewClicked'");
    target.kuaiMobile = Utils.castView(view, R.id.kuai_mobile, "field 'kuaiMobile'", TextView.class);
    view7f0a0261 = view;
    // The debouncing listener drops a repeat tap that arrives before its posted re-enable runs,
    // then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kuaiDsn = Utils.findRequiredViewAsType(source, R.id.kuai_dsn, "field 'kuaiDsn'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.kuai = null;
    target.kuaiMobile = null;
    target.kuaiDsn = null;
    target.view = null;
    target.myRecycler = null;

    // Nulling the fields above does not detach the listener, and the anonymous listener holds the
    // activity, so it is cleared on the stored view.
    view7f0a0261.setOnClickListener(null);
    view7f0a0261 = null;
  }
}
