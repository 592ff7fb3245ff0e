/*
 * Wires HomeTypeDetailActivity's nine views and its two clickable views from a root view, and
 * undoes all of it on unbind. Both click targets route to onViewClicked, which switches on the
 * tapped view's id. References to the clickable views are kept so unbind can remove their
 * listeners.
 */
package com.dralero.shuimu.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;

public class HomeTypeDetailActivity_ViewBinding implements Unbinder {
  private HomeTypeDetailActivity target;

  /**
   * Held so unbind can clear the click listeners; the activity's own fields do not point at these
   * two views.
   */
  private View viewView;

  private View checkView;

  @UiThread
  public HomeTypeDetailActivity_ViewBinding(HomeTypeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeDetailActivity_ViewBinding(final HomeTypeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every one of these ids.
    target.img_ = Utils.findRequiredViewAsType(source, R.id.fish_anim_level_1, "field 'img_'", CircleImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.desc1 = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'desc1'", RoundTextView.class);
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", RoundTextView.class);
    target.desc3 = Utils.findRequiredViewAsType(source, R.id.desc3, "field 'desc3'", TextView.class);
    target.desc4 = Utils.findRequiredViewAsType(source, R.id.desc4, "field 'desc4'", TextView.class);
    target.desc5 = Utils.findRequiredViewAsType(source, R.id.desc5, "field 'desc5'", TextView.class);
    target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
    target.course_desc = Utils.findRequiredViewAsType(source, R.id.course_desc, "field 'course_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check, "method 'onViewClicked'");
    checkView = view;
    // DebouncingOnClickListener ignores taps until the main thread has run its posted re-enable,
    // and that state is shared across such listeners, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.img_ = null;
    target.type = null;
    target.desc1 = null;
    target.desc2 = null;
    target.desc3 = null;
    target.desc4 = null;
    target.desc5 = null;
    target.course_title = null;
    target.course_desc = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    checkView.setOnClickListener(null);
    checkView = null;
    viewView.setOnClickListener(null);
    viewView = null;
  }
}
