/*
 * Looks up six balance and revenue TextViews on MyMoneyActivity and sends clicks from five other
 * views to one handler, onViewClicked(View). The clicked view is passed through, so the handler
 * can tell withdraw, tips1, tips2, go_ll_1 and go_ll_2 apart. Each clickable view is kept in a
 * field so that unbind can detach its listener. unbind then nulls the activity's fields and can
 * run only once.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View view7f0a0553;

  private View view7f0a048a;

  private View view7f0a048b;

  private View view7f0a01cc;

  private View view7f0a01cd;

  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or the view has the wrong type, and the
    // quoted text names the member in that error.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.waitWithdraw = Utils.findRequiredViewAsType(source, R.id.wait_withdraw, "field 'waitWithdraw'", TextView.class);
    target.alreadyWithdraw = Utils.findRequiredViewAsType(source, R.id.already_withdraw, "field 'alreadyWithdraw'", TextView.class);
    target.waitCount = Utils.findRequiredViewAsType(source, R.id.wait_count, "field 'waitCount'", TextView.class);
    target.directRevenue = Utils.findRequiredViewAsType(source, R.id.direct_revenue, "field 'directRevenue'", TextView.class);
    target.teamRevenue = Utils.findRequiredViewAsType(source, R.id.team_revenue, "field 'teamRevenue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    view7f0a0553 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on withdraw reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips1, "method 'onViewClicked'");
    view7f0a048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips2, "method 'onViewClicked'");
    view7f0a048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_ll_1, "method 'onViewClicked'");
    view7f0a01cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_ll_2, "method 'onViewClicked'");
    view7f0a01cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second unbind call throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
    target.waitWithdraw = null;
    target.alreadyWithdraw = null;
    target.waitCount = null;
    target.directRevenue = null;
    target.teamRevenue = null;

    // Removing each listener drops the anonymous class that captured target, so the view tree no
    // longer holds a reference to the activity.
    view7f0a0553.setOnClickListener(null);
    view7f0a0553 = null;
    view7f0a048a.setOnClickListener(null);
    view7f0a048a = null;
    view7f0a048b.setOnClickListener(null);
    view7f0a048b = null;
    view7f0a01cc.setOnClickListener(null);
    view7f0a01cc = null;
    view7f0a01cd.setOnClickListener(null);
    view7f0a01cd = null;
  }
}
