/*
 * Binds YaoQingActivity's view fields, including the refresh layout, recycler and invite_next_ll
 * banner views, to views found by id under a root view. It also forwards clicks on the invite view
 * to onViewClicked(). The constructor assigns each field and attaches that listener, and unbind()
 * releases them and may be called only once. The activity has no field for the invite view, so its
 * reference is kept only in view7f0a0230 for detaching the listener later.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class YaoQingActivity_ViewBinding implements Unbinder {
  private YaoQingActivity target;

  private View view7f0a0230;

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: an id missing from the layout, or a view of the wrong class,
    // throws IllegalStateException naming the field.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", RoundImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.invite_next_ll = Utils.findRequiredViewAsType(source, R.id.invite_next_ll, "field 'invite_next_ll'", LinearLayout.class);
    target.invite_num_next = Utils.findRequiredViewAsType(source, R.id.invite_num_next, "field 'invite_num_next'", TextView.class);
    target.invite_money_next = Utils.findRequiredViewAsType(source, R.id.invite_money_next, "field 'invite_money_next'", TextView.class);
    // The description names only the method, since this view is bound for its click and stored in
    // no activity field.
    view = Utils.findRequiredView(source, R.id.invite, "method 'onViewClicked'");
    view7f0a0230 = view;
    // The debounced listener calls the no-argument onViewClicked(), so the clicked view is not
    // passed along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingActivity target = this.target;
    // Clearing target first makes a second unbind() throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.ad = null;
    target.money = null;
    target.money2 = null;
    target.ll = null;
    target.recycler = null;
    target.smartRefreshLayout = null;
    target.invite_next_ll = null;
    target.invite_num_next = null;
    target.invite_money_next = null;

    // Detaching the listener releases the activity reference that the anonymous listener captured.
    view7f0a0230.setOnClickListener(null);
    view7f0a0230 = null;
  }
}
