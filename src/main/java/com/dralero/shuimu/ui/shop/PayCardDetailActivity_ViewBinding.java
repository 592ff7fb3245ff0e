/*
 * Connects a PayCardDetailActivity to its views. The constructor stores the two selection images
 * and the price text in the activity's fields, and attaches click listeners to the WeChat, Alipay
 * and confirm rows, each of which forwards to onViewClicked. unbind nulls those fields and
 * detaches every listener, and it may run only once per instance.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class PayCardDetailActivity_ViewBinding implements Unbinder {
  private PayCardDetailActivity target;

  private View wxPayView;

  private View aliPayView;

  private View confirmView;

  public PayCardDetailActivity_ViewBinding(PayCardDetailActivity target) {
    // With only an activity given, the window's decor view is the search root, so every id must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PayCardDetailActivity_ViewBinding(final PayCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", RoundImageView.class);
    target.aliSelect = Utils.findRequiredViewAsType(source, R.id.ali_select, "field 'aliSelect'", RoundImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_pay, "method 'onViewClicked'");
    // The row is kept in a field so unbind can remove its listener later.
    wxPayView = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession across all bound
    // views before passing the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay, "method 'onViewClicked'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayCardDetailActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind throws instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxSelect = null;
    target.aliSelect = null;
    target.tv_price = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through the anonymous listener objects.
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
