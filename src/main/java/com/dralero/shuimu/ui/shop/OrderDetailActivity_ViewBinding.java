/*
 * Binds the order-detail screen's views onto fields of an OrderDetailActivity and later releases
 * them. The constructor looks up each view by id under a root view, casts it to the field's
 * declared type and stores it on the target. The pay and cancel views also get debounced click
 * listeners that forward the clicked view to the target's onViewClicked. unbind nulls every bound
 * field and detaches both listeners; it works once per binding, and a second call throws
 * IllegalStateException.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * The pay view, kept only so unbind can remove its click listener.
   */
  private View view7f0a0332;

  /**
   * The cancel view, kept for the same reason as the pay view.
   */
  private View view7f0a00b1;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set or the lookups below fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted field description when the id is absent from
    // the tree, so one missing id stops binding at that point and later fields stay unset.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.adressName = Utils.findRequiredViewAsType(source, R.id.adress_name, "field 'adressName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.postMoney = Utils.findRequiredViewAsType(source, R.id.post_money, "field 'postMoney'", TextView.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.rllInfo = Utils.findRequiredViewAsType(source, R.id.rll_info, "field 'rllInfo'", RoundLinearLayout.class);
    // This single lookup serves both the pay field and the click listener, which is why the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", RoundTextView.class);
    view7f0a0332 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel uses the same onViewClicked as pay; the view passed in is the only thing that tells
    // the two apart.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", RoundTextView.class);
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_payType, "field 'llPayType'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_payTime, "field 'llPayTime'", LinearLayout.class);
    target.vip_discount_ll = Utils.findRequiredViewAsType(source, R.id.vip_discount_ll, "field 'vip_discount_ll'", RoundLinearLayout.class);
    target.last_price = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'last_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.adressName = null;
    target.address = null;
    target.recycler = null;
    target.postMoney = null;
    target.couponMoney = null;
    target.remark = null;
    target.payMoney = null;
    target.orderNum = null;
    target.orderTime = null;
    target.payType = null;
    target.payTime = null;
    target.rllInfo = null;
    target.pay = null;
    target.cancel = null;
    target.llPayType = null;
    target.llPayTime = null;
    target.vip_discount_ll = null;
    target.last_price = null;
    target.goods_num = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity, so
    // the views no longer keep it alive.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
  }
}
