/*
 * Binds SubmitOrderActivity's view fields to views looked up by id under a root view, and routes
 * clicks on four of them to the activity's single onViewClicked method. The constructor looks up
 * each id with ButterKnife's Utils helpers, which throw when a required view is missing or has the
 * wrong type; the quoted description in each call names the field in that error. Each clickable
 * view is also kept in a field of this binding so unbind can detach its listener later. The target
 * reference is the shared state: unbind nulls it first, so the binding can be built once and
 * unbound only once.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  private SubmitOrderActivity target;

  /**
   * Holds the submit view, which is bound only for its click and is not stored on the activity, so
   * this field is the only handle unbind has on it.
   */
  private View view2131362908;

  /**
   * Holds the tv_noAddress view so its click listener can be removed in unbind.
   */
  private View view2131363055;

  /**
   * Holds the quan view so its click listener can be removed in unbind.
   */
  private View view2131362660;

  /**
   * Holds the rl_address view so its click listener can be removed in unbind.
   */
  private View view2131362725;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, because that view is needed both for the
    // typed field and for attaching the listener.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_noAddress, "field 'tvNoAddress' and method 'onViewClicked'");
    target.tvNoAddress = Utils.castView(view, R.id.tv_noAddress, "field 'tvNoAddress'", TextView.class);
    view2131363055 = view;
    // A debouncing listener drops a click that follows another before the main thread moves on, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131362725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.sku = Utils.findRequiredViewAsType(source, R.id.sku, "field 'sku'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.rivTaocan = Utils.findRequiredViewAsType(source, R.id.riv_taocan, "field 'rivTaocan'", RoundImageView.class);
    target.shopNameTaocan = Utils.findRequiredViewAsType(source, R.id.shopName_taocan, "field 'shopNameTaocan'", TextView.class);
    target.recyclerTaocanGg = Utils.findRequiredViewAsType(source, R.id.recycler_taocan_gg, "field 'recyclerTaocanGg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.quan, "field 'quan' and method 'onViewClicked'");
    target.quan = Utils.castView(view, R.id.quan, "field 'quan'", TextView.class);
    view2131362660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.numPrice = Utils.findRequiredViewAsType(source, R.id.num_price, "field 'numPrice'", TextView.class);
    target.numPrice2 = Utils.findRequiredViewAsType(source, R.id.num_price2, "field 'numPrice2'", TextView.class);
    target.vip_discount_ll = Utils.findRequiredViewAsType(source, R.id.vip_discount_ll, "field 'vip_discount_ll'", RoundLinearLayout.class);
    target.last_price = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'last_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    // No activity field is assigned here; the description lists only the method.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131362908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referring to the activity even though the
    // local copy is still used below.
    this.target = null;

    // After this every view field set in the constructor is null, so the activity must not touch
    // them once unbound.
    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.tvNoAddress = null;
    target.addressName = null;
    target.address = null;
    target.rlAddress = null;
    target.riv = null;
    target.shopName = null;
    target.sku = null;
    target.price = null;
    target.num = null;
    target.rivTaocan = null;
    target.shopNameTaocan = null;
    target.recyclerTaocanGg = null;
    target.quan = null;
    target.beizhu = null;
    target.numPrice = null;
    target.numPrice2 = null;
    target.vip_discount_ll = null;
    target.last_price = null;
    target.goods_num = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable.
    view2131363055.setOnClickListener(null);
    view2131363055 = null;
    view2131362725.setOnClickListener(null);
    view2131362725 = null;
    view2131362660.setOnClickListener(null);
    view2131362660 = null;
    view2131362908.setOnClickListener(null);
    view2131362908 = null;
  }
}
