/*
 * Binds the annotated view fields of CheckSixActivity to views found by id under a root view, and
 * sends clicks on the remove and next buttons to onViewClicked through debouncing listeners.
 * unbind nulls every field and detaches both listeners. unbind can run only once, because it also
 * clears the stored target.
 */
package com.dralero.shuimu.ui.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class CheckSixActivity_ViewBinding implements Unbinder {
  private CheckSixActivity target;

  private View view7f0a04fc;

  private View view7f0a04ee;

  @UiThread
  public CheckSixActivity_ViewBinding(CheckSixActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSixActivity_ViewBinding(final CheckSixActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, and the message names the
    // field.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The remove and next views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view7f0a04fc = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0a04ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButt = Utils.findRequiredViewAsType(source, R.id.ll_butt, "field 'llButt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckSixActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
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
    target.tvRemove = null;
    target.tvNext = null;
    target.llButt = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    view7f0a04fc.setOnClickListener(null);
    view7f0a04fc = null;
    view7f0a04ee.setOnClickListener(null);
    view7f0a04ee = null;
  }
}
