/*
 * Wires RegisterActivity to its layout. The constructor looks up each bound view by id, assigns
 * the typed views to the activity's fields, and attaches a debouncing click listener to six views,
 * each of which forwards to onViewClicked. It keeps those six views in its own fields so that
 * unbind can detach them later. unbind may run only once: it nulls the activity's view fields,
 * removes every listener and drops the stored references.
 */
package com.dralero.shuimu.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0a01c6;

  private View view7f0a00ce;

  private View view7f0a04aa;

  private View view7f0a0389;

  private View view7f0a0158;

  private View view7f0a0159;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * constructor runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail instead of yielding null when an id is missing from the layout. The
    // quoted text names the field in that failure.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputCert = Utils.findRequiredViewAsType(source, R.id.input_cert, "field 'inputCert'", EditText.class);
    // When a view is both a field and a click target, one lookup serves both purposes: the same
    // view is cast for the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.get_cert, "field 'getCert' and method 'onViewClicked'");
    target.getCert = Utils.castView(view, R.id.get_cert, "field 'getCert'", TextView.class);
    view7f0a01c6 = view;
    // A DebouncingOnClickListener filters clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", EditText.class);
    target.inputPwdConfirm = Utils.findRequiredViewAsType(source, R.id.input_pwd_confirm, "field 'inputPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", ImageView.class);
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'tt_finish' and method 'onViewClicked'");
    target.tt_finish = Utils.castView(view, R.id.tt_finish, "field 'tt_finish'", ImageView.class);
    view7f0a04aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_invite = Utils.findRequiredViewAsType(source, R.id.input_invite, "field 'input_invite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", RoundTextView.class);
    view7f0a0389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two agreement links are click targets only. No activity field is set for them, and only
    // the reference needed to detach the listener is kept.
    view = Utils.findRequiredView(source, R.id.execute_protocol, "method 'onViewClicked'");
    view7f0a0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.execute_protocol2, "method 'onViewClicked'");
    view7f0a0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call finds target already null and throws, because the line below clears
    // target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputCert = null;
    target.getCert = null;
    target.inputPwd = null;
    target.inputPwdConfirm = null;
    target.checkbox = null;
    target.tt_finish = null;
    target.input_invite = null;
    target.register = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity through this object.
    view7f0a01c6.setOnClickListener(null);
    view7f0a01c6 = null;
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
    view7f0a04aa.setOnClickListener(null);
    view7f0a04aa = null;
    view7f0a0389.setOnClickListener(null);
    view7f0a0389 = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
  }
}
