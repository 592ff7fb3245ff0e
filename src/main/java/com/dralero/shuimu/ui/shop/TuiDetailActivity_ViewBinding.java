/*
 * Connects TuiDetailActivity's view fields to a source view and sends taps on the refund reason
 * and submit views to its onViewClicked; unbind reverses both and may run only once. refund_reason
 * is both a field and a click target, so it is found once, cast, and the raw view is kept for
 * clearing its listener.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class TuiDetailActivity_ViewBinding implements Unbinder {
  private TuiDetailActivity target;

  /**
   * The two click views are kept apart from the target's fields so unbind can remove their
   * listeners after the fields are nulled.
   */
  private View refundReasonView;

  private View submitView;

  public TuiDetailActivity_ViewBinding(TuiDetailActivity target) {
    // Binding from the decor view needs the content view set first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TuiDetailActivity_ViewBinding(final TuiDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that takes a click listener.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.sku = Utils.findRequiredViewAsType(source, R.id.sku, "field 'sku'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.moneyTui = Utils.findRequiredViewAsType(source, R.id.moneyTui, "field 'moneyTui'", TextView.class);
    // The description names both uses, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.refund_reason, "field 'refundReason' and method 'onViewClicked'");
    // castView throws, naming the field, if refund_reason is not a TextView.
    target.refundReason = Utils.castView(view, R.id.refund_reason, "field 'refundReason'", TextView.class);
    refundReasonView = view;
    // Debounced, so a second tap that arrives before the first is handled does not reach
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    // The photo grid's class must match the layout's view, or this lookup throws at bind time.
    target.snplUpMainPic = Utils.findRequiredViewAsType(source, R.id.snpl_upMainPic, "field 'snplUpMainPic'", BGASortableNinePhotoLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.recyclerTaocanGg = Utils.findRequiredViewAsType(source, R.id.recycler_taocan_gg, "field 'recyclerTaocanGg'", RecyclerView.class);
    target.shopNameTaocan = Utils.findRequiredViewAsType(source, R.id.shopName_taocan, "field 'shopNameTaocan'", TextView.class);
    target.llTaocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
    // submit has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuiDetailActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttIvR = null;
    target.ttFinish = null;
    target.title2 = null;
    target.ttTvR = null;
    target.title = null;
    target.riv = null;
    target.shopName = null;
    target.sku = null;
    target.price = null;
    target.num = null;
    target.moneyTui = null;
    target.refundReason = null;
    target.etMessage = null;
    target.snplUpMainPic = null;
    target.llShop = null;
    target.llTt = null;
    target.recyclerTaocanGg = null;
    target.shopNameTaocan = null;
    target.llTaocan = null;

    // Listeners are removed so the views no longer point back at the activity through their click
    // callbacks.
    refundReasonView.setOnClickListener(null);
    refundReasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
