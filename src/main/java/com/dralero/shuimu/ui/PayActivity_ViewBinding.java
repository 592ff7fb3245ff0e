/*
 * Binds two icon fields of PayActivity and attaches debounced click listeners on the wx_pay,
 * ali_pay and confirm views that forward to onViewClicked. Those three views go into private
 * fields here, not into the activity. unbind nulls the activity fields, detaches the listeners and
 * throws if called twice.
 */
package com.dralero.shuimu.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131363165;

  private View view2131361893;

  private View view2131362034;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", RoundImageView.class);
    target.aliSelect = Utils.findRequiredViewAsType(source, R.id.ali_select, "field 'aliSelect'", RoundImageView.class);
    // The message names only the method, because this view is found solely to attach its listener.
    view = Utils.findRequiredView(source, R.id.wx_pay, "method 'onViewClicked'");
    view2131363165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay, "method 'onViewClicked'");
    view2131361893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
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
    PayActivity target = this.target;
    // target is nulled below, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxSelect = null;
    target.aliSelect = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131363165.setOnClickListener(null);
    view2131363165 = null;
    view2131361893.setOnClickListener(null);
    view2131361893 = null;
    view2131362034.setOnClickListener(null);
    view2131362034 = null;
  }
}
