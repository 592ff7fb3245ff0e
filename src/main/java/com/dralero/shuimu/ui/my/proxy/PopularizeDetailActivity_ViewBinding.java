/*
 * Binds PopularizeDetailActivity's pager and tab strip by id and clears both on unbind; neither
 * view gets a click listener.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dralero.shuimu.R;

public class PopularizeDetailActivity_ViewBinding implements Unbinder {
  private PopularizeDetailActivity target;

  @UiThread
  public PopularizeDetailActivity_ViewBinding(PopularizeDetailActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularizeDetailActivity_ViewBinding(PopularizeDetailActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.smarttablayout = Utils.findRequiredViewAsType(source, R.id.smarttablayout, "field 'smarttablayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularizeDetailActivity target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.smarttablayout = null;
  }
}
