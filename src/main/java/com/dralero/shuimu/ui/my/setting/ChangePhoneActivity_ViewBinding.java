/*
 * Binds the phone-change screen. Both inputs and get_cert are looked up by id, and get_cert and
 * confirm get debouncing listeners that forward clicks to onViewClicked. The two clickable views
 * are kept so that unbind can remove their listeners after setting the activity's fields to null;
 * unbind works once per instance.
 */
package com.dralero.shuimu.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View getCertView;
  private View confirmView;

  /**
   * Binds against the decor view, so any id in the activity's layout can be found once the content
   * view is set.
   */
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_cert = Utils.findRequiredViewAsType(source, R.id.input_cert, "field 'input_cert'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_cert, "field 'get_cert' and method 'onViewClicked'");
    target.get_cert = Utils.castView(view, R.id.get_cert, "field 'get_cert'", TextView.class);
    getCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confirm is not a field on the activity, so it is looked up only to attach the listener and
    // is kept here for unbinding.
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
    ChangePhoneActivity target = this.target;
    // A repeated unbind throws here instead of reaching the listener views, whose references are
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_phone = null;
    target.input_cert = null;
    target.get_cert = null;

    getCertView.setOnClickListener(null);
    getCertView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
