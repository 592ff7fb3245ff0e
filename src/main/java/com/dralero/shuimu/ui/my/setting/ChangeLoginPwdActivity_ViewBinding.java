/*
 * Wires the password-reset screen's views. Each input and icon field is looked up by id under the
 * source view, and get_cert, see_pwd, see_pwd_confirm and submit get debouncing click listeners
 * that all forward to onViewClicked. The four clickable views are kept so that unbind can detach
 * their listeners as well as set the activity's fields to null. Each instance binds one activity;
 * a second unbind throws.
 */
package com.dralero.shuimu.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  private View getCertView;
  private View seePwdView;
  private View seePwdConfirmView;
  private View submitView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout; the
   * content view must already be set.
   */
  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputCert = Utils.findRequiredViewAsType(source, R.id.input_cert, "field 'inputCert'", EditText.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView, so a layout mismatch fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.get_cert, "field 'getCert' and method 'onViewClicked'");
    target.getCert = Utils.castView(view, R.id.get_cert, "field 'getCert'", TextView.class);
    getCertView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled and the main thread has run again, so a fast double tap on get_cert sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.see_pwd, "field 'seePwd' and method 'onViewClicked'");
    target.seePwd = Utils.castView(view, R.id.see_pwd, "field 'seePwd'", ImageView.class);
    seePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputPwdConfirm = Utils.findRequiredViewAsType(source, R.id.input_pwd_confirm, "field 'inputPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.see_pwd_confirm, "field 'seePwdConfirm' and method 'onViewClicked'");
    target.seePwdConfirm = Utils.castView(view, R.id.see_pwd_confirm, "field 'seePwdConfirm'", ImageView.class);
    seePwdConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit has no field on the activity, only a handler, so its view is kept here just to detach
    // the listener later.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputCert = null;
    target.getCert = null;
    target.inputPwd = null;
    target.seePwd = null;
    target.inputPwdConfirm = null;
    target.seePwdConfirm = null;

    // The listeners hold the activity, so they are removed; otherwise the views would keep the
    // activity reachable.
    getCertView.setOnClickListener(null);
    getCertView = null;
    seePwdView.setOnClickListener(null);
    seePwdView = null;
    seePwdConfirmView.setOnClickListener(null);
    seePwdConfirmView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
