/*
 * Connects the collection screen to its layout by finding the pager and the tab strip by id.
 * unbind clears both fields, and only the first call succeeds.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dralero.shuimu.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * An activity binds against its window's decor view, under which every id is searched.
   */
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks its id, rather than leaving a null field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.smarttablayout = Utils.findRequiredViewAsType(source, R.id.smarttablayout, "field 'smarttablayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.smarttablayout = null;
  }
}
