/*
 * Binds MainActivity's viewPager, radioGroup and floatLayout2 to views found under a source view,
 * by default the window's decor view, and nulls them again on unbind.
 */
package com.dralero.shuimu.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.float_lib.view.FloatLayout2;
import com.dralero.shuimu.widget.viewpager.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
   * must contain all three views.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.floatLayout2 = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout2'", FloatLayout2.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws; unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.floatLayout2 = null;
  }
}
