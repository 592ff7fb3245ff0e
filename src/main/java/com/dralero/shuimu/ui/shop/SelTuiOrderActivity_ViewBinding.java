/*
 * Binds the views and click targets of SelTuiOrderActivity, including one order-row block with
 * product and package sections, and releases them on unbind. Unlike the SelTuiOrderActivity2
 * binding, tui1 and tui2 are also stored as RelativeLayout fields on the activity, besides being
 * wired to onViewClicked. Bound fields stay null until the constructor runs, and unbind may run
 * only once.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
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

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class SelTuiOrderActivity_ViewBinding implements Unbinder {
  private SelTuiOrderActivity target;

  /**
   * Held only so unbind can remove the click listener from tui1; the next field does the same for
   * tui2.
   */
  private View view7f0a04ae;

  private View view7f0a04af;

  @UiThread
  public SelTuiOrderActivity_ViewBinding(SelTuiOrderActivity target) {
    // Searches from the window's decor view, which covers the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelTuiOrderActivity_ViewBinding(final SelTuiOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source. Typed lookups also throw if the view
    // is not of the class given.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    // riv must be a RoundImageView in the layout, not just any ImageView, or the typed lookup
    // fails.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.sku = Utils.findRequiredViewAsType(source, R.id.sku, "field 'sku'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.shopNameTaocan = Utils.findRequiredViewAsType(source, R.id.shopName_taocan, "field 'shopNameTaocan'", TextView.class);
    target.recyclerTaocanGg = Utils.findRequiredViewAsType(source, R.id.recycler_taocan_gg, "field 'recyclerTaocanGg'", RecyclerView.class);
    target.llTaocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
    // The same view object is both stored as tui1 and given the listener. castView checks that it
    // is a RelativeLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.tui1, "field 'tui1' and method 'onViewClicked'");
    target.tui1 = Utils.castView(view, R.id.tui1, "field 'tui1'", RelativeLayout.class);
    view7f0a04ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tui2, "field 'tui2' and method 'onViewClicked'");
    target.tui2 = Utils.castView(view, R.id.tui2, "field 'tui2'", RelativeLayout.class);
    view7f0a04af = view;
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
    SelTuiOrderActivity target = this.target;
    // target is cleared first, so a repeated call throws rather than nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.riv = null;
    target.shopName = null;
    target.sku = null;
    target.price = null;
    target.num = null;
    target.llShop = null;
    target.shopNameTaocan = null;
    target.recyclerTaocanGg = null;
    target.llTaocan = null;
    target.tui1 = null;
    target.tui2 = null;

    // Listeners are removed through the stored views, not through the target fields, because those
    // fields were nulled just above.
    view7f0a04ae.setOnClickListener(null);
    view7f0a04ae = null;
    view7f0a04af.setOnClickListener(null);
    view7f0a04af = null;
  }
}
