/*
 * Fills CheckThreeActivity's view fields from a root view and attaches click listeners, then
 * clears both in unbind. Every lookup is required and throws when an id is missing or the view has
 * another type, so the activity's layout must be in place before construction. unbind may run
 * once; until then this object keeps the target and the three clickable views.
 */
package com.dralero.shuimu.ui.check;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.FlowLayout;

/**
 * Binds CheckThreeActivity's views and sends the remove, next and shooting buttons to one
 * onViewClicked (the same binding as CheckFourActivity's).
 */
public class CheckThreeActivity_ViewBinding implements Unbinder {
  private CheckThreeActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0a04fc;

  private View view7f0a04ee;

  private View view7f0a0501;
  public CheckThreeActivity_ViewBinding(CheckThreeActivity target) {
    // Searches the whole window, from the decor view down, for the ids.
    this(target, target.getWindow().getDecorView());
  }
  public CheckThreeActivity_ViewBinding(final CheckThreeActivity target, View source) {
    this.target = target;

    View view;
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainSfCamera = Utils.findRequiredViewAsType(source, R.id.main_sf_camera, "field 'mainSfCamera'", SurfaceView.class);
    target.ivShowPhoto = Utils.findRequiredViewAsType(source, R.id.iv_showPhoto, "field 'ivShowPhoto'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    // findRequiredView, then castView, lets the same view serve both the field and the listener;
    // the description string appears in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view7f0a04fc = view;
    // The debouncing listener lets one rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0a04ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButt = Utils.findRequiredViewAsType(source, R.id.ll_butt, "field 'llButt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shooting, "field 'tvShooting' and method 'onViewClicked'");
    target.tvShooting = Utils.castView(view, R.id.tv_shooting, "field 'tvShooting'", TextView.class);
    view7f0a0501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
  @Override
  public void unbind() {
    CheckThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.ttFinish = null;
    target.title = null;
    target.mainSfCamera = null;
    target.ivShowPhoto = null;
    target.flowLayout = null;
    target.tvRemove = null;
    target.tvNext = null;
    target.llButt = null;
    target.tvShooting = null;

    // Removing the listeners drops the references to the activity that these views hold through
    // them.
    view7f0a04fc.setOnClickListener(null);
    view7f0a04fc = null;
    view7f0a04ee.setOnClickListener(null);
    view7f0a04ee = null;
    view7f0a0501.setOnClickListener(null);
    view7f0a0501 = null;
  }
}
