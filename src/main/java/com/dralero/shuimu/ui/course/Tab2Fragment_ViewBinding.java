/*
 * Binds Tab2Fragment's pager, tab strip and floating layout from a root view, and clears them
 * again on unbind. Each lookup is required, so a missing id or a view of the wrong type fails at
 * construction rather than later.
 */
package com.dralero.shuimu.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.float_lib.view.FloatLayout2;

public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  @UiThread
  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.smarttablayout = Utils.findRequiredViewAsType(source, R.id.smarttablayout, "field 'smarttablayout'", SmartTabLayout.class);
    target.floatLayout2 = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout2'", FloatLayout2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2Fragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.smarttablayout = null;
    target.floatLayout2 = null;
  }
}
