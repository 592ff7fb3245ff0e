/*
 * Connects the order-submission activity to its layout: the constructor finds each required view
 * by id, casts it and stores it in the activity's fields. Four of those views also get debounced
 * click listeners, and all four forward to the activity's onViewClicked. The constructor must run
 * before unbind, and unbind can run only once. Unbind clears both the activity's fields and this
 * object's own references to the four clickable views.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class SubmitOrderMultipleGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value here marks the bindings as
   * already cleared.
   */
  private SubmitOrderMultipleGoodsActivity target;

  /**
   * This and the next three View fields are kept only so unbind can detach their click listeners
   * later.
   */
  private View tvNoAddressView;

  private View rlAddressView;

  private View quanView;

  private View submitView;

  public SubmitOrderMultipleGoodsActivity_ViewBinding(
      SubmitOrderMultipleGoodsActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window, and the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderMultipleGoodsActivity_ViewBinding(
      final SubmitOrderMultipleGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is missing from the hierarchy
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_noAddress, "field 'tvNoAddress' and method 'onViewClicked'");
    target.tvNoAddress = Utils.castView(view, R.id.tv_noAddress, "field 'tvNoAddress'", TextView.class);
    tvNoAddressView = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so the activity tells the four sources
        // apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rivTaocan = Utils.findRequiredViewAsType(source, R.id.riv_taocan, "field 'rivTaocan'", RoundImageView.class);
    target.shopNameTaocan = Utils.findRequiredViewAsType(source, R.id.shopName_taocan, "field 'shopNameTaocan'", TextView.class);
    target.recyclerTaocanGg = Utils.findRequiredViewAsType(source, R.id.recycler_taocan_gg, "field 'recyclerTaocanGg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.quan, "field 'quan' and method 'onViewClicked'");
    target.quan = Utils.castView(view, R.id.quan, "field 'quan'", TextView.class);
    quanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.numPrice = Utils.findRequiredViewAsType(source, R.id.num_price, "field 'numPrice'", TextView.class);
    target.numPrice2 = Utils.findRequiredViewAsType(source, R.id.num_price2, "field 'numPrice2'", TextView.class);
    // The layout id is submit, while the activity field it fills is submitRtv.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitRtv' and method 'onViewClicked'");
    target.submitRtv = Utils.castView(view, R.id.submit, "field 'submitRtv'", RoundTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.vip_discount_ll = Utils.findRequiredViewAsType(source, R.id.vip_discount_ll, "field 'vip_discount_ll'", RoundLinearLayout.class);
    target.last_price = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'last_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderMultipleGoodsActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoAddress = null;
    target.addressName = null;
    target.address = null;
    target.rlAddress = null;
    target.rivTaocan = null;
    target.shopNameTaocan = null;
    target.recyclerTaocanGg = null;
    target.quan = null;
    target.beizhu = null;
    target.numPrice = null;
    target.numPrice2 = null;
    target.submitRtv = null;
    target.recyclerView = null;
    target.vip_discount_ll = null;
    target.last_price = null;
    target.goods_num = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, so the views no
    // longer keep it reachable.
    tvNoAddressView.setOnClickListener(null);
    tvNoAddressView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    quanView.setOnClickListener(null);
    quanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
