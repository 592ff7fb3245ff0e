/*
 * Connects SubmitOrderActivity2's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under the given root, casts it to the field's type and
 * assigns it. The four clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and their View references are kept here so unbind can detach the listeners later.
 * unbind clears every field and listener and may run only once.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class SubmitOrderActivity2_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value marks the bindings as cleared.
   */
  private SubmitOrderActivity2 target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvNoAddressView;

  private View rlAddressView;

  private View quanView;

  private View submitView;

  public SubmitOrderActivity2_ViewBinding(SubmitOrderActivity2 target) {
    // For an activity, the root is the window's decor view, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity2_ViewBinding(final SubmitOrderActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field if the id is not in the layout, so
    // every bound id must exist.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    // Views with a click handler are looked up once as a plain View and then cast, so the same
    // reference can hold the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_noAddress, "field 'tvNoAddress' and method 'onViewClicked'");
    target.tvNoAddress = Utils.castView(view, R.id.tv_noAddress, "field 'tvNoAddress'", TextView.class);
    tvNoAddressView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run,
    // which limits double taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.numPrice = Utils.findRequiredViewAsType(source, R.id.num_price, "field 'numPrice'", TextView.class);
    target.numPrice2 = Utils.findRequiredViewAsType(source, R.id.num_price2, "field 'numPrice2'", TextView.class);
    target.vip_discount_ll = Utils.findRequiredViewAsType(source, R.id.vip_discount_ll, "field 'vip_discount_ll'", RoundLinearLayout.class);
    target.last_price = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'last_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    // The submit button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderActivity2 target = this.target;
    // A second unbind throws IllegalStateException because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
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

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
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
