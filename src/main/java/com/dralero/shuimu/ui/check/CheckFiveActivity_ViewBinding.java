/*
 * Wires CheckFiveActivity's views: five fields are found under a root view, and tv_bf, ll_lz,
 * tv_remove and tv_next each get a debounced click listener that calls onViewClicked, which
 * switches on the view id. The listened views are kept in fields so unbind can detach their
 * listeners. unbind nulls every field and the target, and throws IllegalStateException if it runs
 * a second time.
 */
package com.dralero.shuimu.ui.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.WaveView;

public class CheckFiveActivity_ViewBinding implements Unbinder {
  private CheckFiveActivity target;

  private View tvBfView;

  private View llLzView;

  private View tvRemoveView;

  private View tvNextView;

  public CheckFiveActivity_ViewBinding(CheckFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout, and
   * the quoted description names the field or method in that error.
   */
  public CheckFiveActivity_ViewBinding(final CheckFiveActivity target, View source) {
    this.target = target;

    View view;
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    // tv_bf is both a bound field and a click source, so the same found view is cast into the
    // field, kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_bf, "field 'tvBf' and method 'onViewClicked'");
    target.tvBf = Utils.castView(view, R.id.tv_bf, "field 'tvBf'", TextView.class);
    tvBfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_lz also gets a touch listener in setListener; because that listener returns false, this
    // click listener still receives the gesture.
    view = Utils.findRequiredView(source, R.id.ll_lz, "field 'll_lz' and method 'onViewClicked'");
    target.ll_lz = Utils.castView(view, R.id.ll_lz, "field 'll_lz'", LinearLayout.class);
    llLzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_remove and tv_next have no fields in the activity, so their views are held here only to
    // detach the listeners later.
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onViewClicked'");
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckFiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.title = null;
    target.waveView = null;
    target.tvBf = null;
    target.ll_lz = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    tvBfView.setOnClickListener(null);
    tvBfView = null;
    llLzView.setOnClickListener(null);
    llLzView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
