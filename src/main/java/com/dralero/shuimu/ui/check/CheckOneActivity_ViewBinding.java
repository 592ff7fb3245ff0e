/*
 * Binds CheckOneActivity's tvXy, title and back icon from a root view and sends taps on four views
 * to onViewClicked: the consent toggle, the consent link and both start options. Only tv_xy is
 * both a field and a click target. The other three are held only in private fields so that unbind
 * can remove their listeners. unbind clears the fields and listeners, and it throws if called
 * twice.
 */
package com.dralero.shuimu.ui.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class CheckOneActivity_ViewBinding implements Unbinder {
  private CheckOneActivity target;

  private View view7f0a050f;

  private View view7f0a050d;

  private View view7f0a04de;

  private View view7f0a04d6;

  public CheckOneActivity_ViewBinding(CheckOneActivity target) {
    // Uses the decor view of the activity's window as the root, so the layout must be set before
    // the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public CheckOneActivity_ViewBinding(final CheckOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    view7f0a050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_to_xy has no field, so only the method is named in the message that a missing view would
    // throw with.
    view = Utils.findRequiredView(source, R.id.tv_to_xy, "method 'onViewClicked'");
    view7f0a050d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grjc, "method 'onViewClicked'");
    view7f0a04de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djc, "method 'onViewClicked'");
    view7f0a04d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXy = null;
    target.ttFinish = null;
    target.title = null;

    // Each stored view has its listener cleared before its reference is dropped, which releases
    // the activity captured by the anonymous listener.
    view7f0a050f.setOnClickListener(null);
    view7f0a050f = null;
    view7f0a050d.setOnClickListener(null);
    view7f0a050d = null;
    view7f0a04de.setOnClickListener(null);
    view7f0a04de = null;
    view7f0a04d6.setOnClickListener(null);
    view7f0a04d6 = null;
  }
}
