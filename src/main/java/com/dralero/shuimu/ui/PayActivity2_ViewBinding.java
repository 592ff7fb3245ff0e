/*
 * Looks up PayActivity2's views by id under a root view, assigns them to its fields and attaches a
 * click listener on ll_wx, ll_ali and confirm that forwards to onViewClicked. The activity
 * constructor uses the window's decor view as that root. Each required lookup throws, naming the
 * field, when the id is absent or the view has the wrong type. The clickable views are also kept
 * here so unbind can clear both the activity fields and their listeners.
 */
package com.dralero.shuimu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class PayActivity2_ViewBinding implements Unbinder {
  private PayActivity2 target;

  /**
   * The ll_wx row, kept so unbind can detach its listener.
   */
  private View view2131362447;

  /**
   * The ll_ali row, kept for the same reason.
   */
  private View view2131362430;

  /**
   * The confirm button, kept for the same reason.
   */
  private View view2131362034;

  public PayActivity2_ViewBinding(PayActivity2 target) {
    // Without an explicit root, the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity2_ViewBinding(final PayActivity2 target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rivWx = Utils.findRequiredViewAsType(source, R.id.riv_wx, "field 'rivWx'", RoundImageView.class);
    // The view is fetched once as a plain View and then cast, because the same instance serves as
    // both the field and the click source; the message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view2131362447 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rivAli = Utils.findRequiredViewAsType(source, R.id.riv_ali, "field 'rivAli'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view2131362430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131362034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity2 target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.tvPrice = null;
    target.rivWx = null;
    target.llWx = null;
    target.rivAli = null;
    target.llAli = null;
    target.confirm = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    view2131362447.setOnClickListener(null);
    view2131362447 = null;
    view2131362430.setOnClickListener(null);
    view2131362430 = null;
    view2131362034.setOnClickListener(null);
    view2131362034 = null;
  }
}
