/*
 * Binds CertCodeLoginActivity's logo, phone and code inputs, code button and login button to views
 * under a root, by default the window's decor view. The get_cert and login views are each looked
 * up once, cast to their field types and given debouncing listeners that call onViewClicked, which
 * switches on the id. Their references in view7f0a01c6 and view7f0a029a let unbind detach the
 * listeners after clearing the fields. A second unbind throws.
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

public class CertCodeLoginActivity_ViewBinding implements Unbinder {
  private CertCodeLoginActivity target;

  private View view7f0a01c6;

  private View view7f0a029a;

  public CertCodeLoginActivity_ViewBinding(CertCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertCodeLoginActivity_ViewBinding(final CertCodeLoginActivity target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputCert = Utils.findRequiredViewAsType(source, R.id.input_cert, "field 'inputCert'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_cert, "field 'getCert' and method 'onViewClicked'");
    // One view serves as both field and click source. castView throws with the field description
    // if the view is not a TextView.
    target.getCert = Utils.castView(view, R.id.get_cert, "field 'getCert'", TextView.class);
    view7f0a01c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    // The login view must be a RoundTextView, or castView throws and binding fails.
    target.login = Utils.castView(view, R.id.login, "field 'login'", RoundTextView.class);
    view7f0a029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.inputPhone = null;
    target.inputCert = null;
    target.getCert = null;
    target.login = null;

    // Removing the listeners keeps the buttons from calling onViewClicked on an activity whose
    // fields are cleared.
    view7f0a01c6.setOnClickListener(null);
    view7f0a01c6 = null;
    view7f0a029a.setOnClickListener(null);
    view7f0a029a = null;
  }
}
