/*
 * Binds CheckSevenActivity's top view, back icon and title from a root view and sends taps on the
 * submit view to onViewClicked. The submit view has no field of its own and is held privately so
 * that unbind can remove its listener. unbind clears all of these and throws on a second call.
 */
package com.dralero.shuimu.ui.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class CheckSevenActivity_ViewBinding implements Unbinder {
  private CheckSevenActivity target;

  private View view7f0a045c;

  public CheckSevenActivity_ViewBinding(CheckSevenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSevenActivity_ViewBinding(final CheckSevenActivity target, View source) {
    this.target = target;

    View view;
    // topView is declared as a plain View, so it is assigned without a typed cast.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f0a045c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSevenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.title = null;

    view7f0a045c.setOnClickListener(null);
    view7f0a045c = null;
  }
}
