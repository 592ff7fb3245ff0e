/*
 * Binds a ShopCenterActivity's layout to its fields and click handling with ButterKnife's Utils
 * and DebouncingOnClickListener. The constructor looks up seven views and stores them straight
 * into the activity's fields. It then finds eight clickable views, routes every click to the
 * activity's single onViewClicked method, and keeps each of those views in a private field. unbind
 * must follow construction and may run only once; it nulls the activity's fields and detaches
 * every click listener so the activity and its views can be released.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

public class ShopCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ShopCenterActivity target;

  /**
   * Each of the eight View fields holds one clickable view so unbind can remove its listener;
   * nothing else reads them.
   */
  private View view7f0a02e9;

  private View view7f0a02f0;

  private View view7f0a02ea;

  private View view7f0a02ec;

  private View view7f0a02eb;

  private View view7f0a02ee;

  private View view7f0a02ed;

  private View view7f0a02ef;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public ShopCenterActivity_ViewBinding(ShopCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCenterActivity_ViewBinding(final ShopCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error message.
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.fish_anim_level_1, "field 'img'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.type_vip = Utils.findRequiredViewAsType(source, R.id.type_vip, "field 'type_vip'", RoundImageView.class);
    target.type_proxy = Utils.findRequiredViewAsType(source, R.id.type_proxy, "field 'type_proxy'", RoundImageView.class);
    target.type_user = Utils.findRequiredViewAsType(source, R.id.type_user, "field 'type_user'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The local view is reused for every click target, so the field assignment right after each
    // lookup captures it before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.my_market_address, "method 'onViewClicked'");
    view7f0a02e9 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so quick repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so the activity must tell the targets apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market_shopcart, "method 'onViewClicked'");
    view7f0a02f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market_card, "method 'onViewClicked'");
    view7f0a02ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market_coupon, "method 'onViewClicked'");
    view7f0a02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market_collect, "method 'onViewClicked'");
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market_share, "method 'onViewClicked'");
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market_proxy, "method 'onViewClicked'");
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market_shop_cooperation, "method 'onViewClicked'");
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies to a local before clearing this.target so the null check and all the clearing below
    // use the same reference.
    ShopCenterActivity target = this.target;
    // Any call after the first fails here instead of calling setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTt = null;
    target.img = null;
    target.userName = null;
    target.type_vip = null;
    target.type_proxy = null;
    target.type_user = null;
    target.title = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // listeners that reference the activity.
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
    view7f0a02f0.setOnClickListener(null);
    view7f0a02f0 = null;
    view7f0a02ea.setOnClickListener(null);
    view7f0a02ea = null;
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
  }
}
