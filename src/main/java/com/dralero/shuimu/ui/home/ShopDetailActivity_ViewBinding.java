/*
 * Connects ShopDetailActivity's annotated fields and click handler to the views of its layout, and
 * undoes that connection on unbind. The constructor looks up each view by id and throws if a
 * required one is missing or of the wrong type. It attaches debouncing click listeners to the
 * phone and navigation views, and both call onViewClicked. Those two views are kept in fields so
 * unbind can detach their listeners after clearing the activity's view fields.
 */
package com.dralero.shuimu.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.LollipopFixedWebView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  private View view7f0a0339;

  private View view7f0a0301;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The phone view is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    view7f0a0339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The navigation view has no field in the activity; it serves only as a click source.
    view = Utils.findRequiredView(source, R.id.navigation, "method 'onViewClicked'");
    view7f0a0301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Clearing target below makes a second unbind throw here, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.webView = null;
    target.shopTitle = null;
    target.time = null;
    target.phone = null;
    target.address = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    view7f0a0339.setOnClickListener(null);
    view7f0a0339 = null;
    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;
  }
}
