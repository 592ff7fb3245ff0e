/*
 * Binds QuickLoginActivity's views: the constructor finds each required view under the source
 * view, assigns the annotated fields, and gives all three clickable views debouncing listeners
 * that call onViewClicked. unbind reverses this, clearing the fields and listeners, and must be
 * called only once.
 */
package com.dralero.shuimu.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  private QuickLoginActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view7f0a033b;

  private View view7f0a033a;

  private View view7f0a0219;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_quick, "field 'phoneQuick' and method 'onViewClicked'");
    target.phoneQuick = Utils.castView(view, R.id.phone_quick, "field 'phoneQuick'", RoundTextView.class);
    view7f0a033b = view;
    // Debouncing drops a repeated click that arrives while one is still being handled, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_other_login, "field 'phoneOtherLogin' and method 'onViewClicked'");
    target.phoneOtherLogin = Utils.castView(view, R.id.phone_other_login, "field 'phoneOtherLogin'", TextView.class);
    view7f0a033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx_logo, "method 'onViewClicked'");
    view7f0a0219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phoneQuick = null;
    target.phoneOtherLogin = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f0a033b.setOnClickListener(null);
    view7f0a033b = null;
    view7f0a033a.setOnClickListener(null);
    view7f0a033a = null;
    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
  }
}
