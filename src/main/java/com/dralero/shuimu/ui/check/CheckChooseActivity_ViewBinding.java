/*
 * Wires CheckChooseActivity's start, my and data views to its onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until a reset posted to the main thread
 * has run, so a quick double tap fires once. The found views are kept in fields so that unbind can
 * detach their listeners again.
 */
package com.dralero.shuimu.ui.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class CheckChooseActivity_ViewBinding implements Unbinder {
  private CheckChooseActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same applies to the my and data
   * fields below.
   */
  private View startView;

  private View myView;

  private View dataView;

  public CheckChooseActivity_ViewBinding(CheckChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckChooseActivity_ViewBinding(final CheckChooseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if the id is missing, so the layout must contain all three
    // views.
    view = Utils.findRequiredView(source, R.id.start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my, "method 'onViewClicked'");
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.data, "method 'onViewClicked'");
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run once; clearing target first makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured reference to the final target, so the views no
    // longer point at the activity.
    startView.setOnClickListener(null);
    startView = null;
    myView.setOnClickListener(null);
    myView = null;
    dataView.setOnClickListener(null);
    dataView = null;
  }
}
