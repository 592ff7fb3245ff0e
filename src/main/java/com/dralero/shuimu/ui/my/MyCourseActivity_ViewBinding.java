/*
 * Looks up MyCourseActivity's pager and tab strip by id and stores them in its fields; unbind sets
 * them back to null.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dralero.shuimu.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Searches the window's whole decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.smarttablayout = Utils.findRequiredViewAsType(source, R.id.smarttablayout, "field 'smarttablayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.smarttablayout = null;
  }
}
