/*
 * Connects the activity's view fields to the views in its layout. The constructor finds each view
 * by id under a root view and stores it in the matching field, and unbind() drops them again.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field
 * from its description string. A layout change that removes one of these ids therefore fails at
 * bind time, not later.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class TabOrderBuyAfterDetailActivity_ViewBinding implements Unbinder {
  private TabOrderBuyAfterDetailActivity target;

  /**
   * With no explicit root, the search covers the activity's whole window through its decor view.
   */
  public TabOrderBuyAfterDetailActivity_ViewBinding(TabOrderBuyAfterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TabOrderBuyAfterDetailActivity_ViewBinding(TabOrderBuyAfterDetailActivity target,
      View source) {
    // Kept so unbind() knows which activity's fields to clear.
    this.target = target;

    // The third argument only labels the field in the error message if the lookup fails.
    target.descTitle = Utils.findRequiredViewAsType(source, R.id.desc_title, "field 'descTitle'", TextView.class);
    target.descTime = Utils.findRequiredViewAsType(source, R.id.desc_time, "field 'descTime'", TextView.class);
    target.waitMsg = Utils.findRequiredViewAsType(source, R.id.wait_msg, "field 'waitMsg'", TextView.class);
    target.doneTitle = Utils.findRequiredViewAsType(source, R.id.done_title, "field 'doneTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.doneMsg = Utils.findRequiredViewAsType(source, R.id.done_msg, "field 'doneMsg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundDesc = Utils.findRequiredViewAsType(source, R.id.refund_desc, "field 'refundDesc'", TextView.class);
    target.recycler_reason_ll = Utils.findRequiredViewAsType(source, R.id.recycler_reason_ll, "field 'recycler_reason_ll'", LinearLayout.class);
    target.recyclerViewReason = Utils.findRequiredViewAsType(source, R.id.recyclerView_reason, "field 'recyclerViewReason'", RecyclerView.class);
    target.refundDate = Utils.findRequiredViewAsType(source, R.id.refund_date, "field 'refundDate'", TextView.class);
    target.refundNumber = Utils.findRequiredViewAsType(source, R.id.refund_number, "field 'refundNumber'", TextView.class);
    target.upNum = Utils.findRequiredViewAsType(source, R.id.upNum, "field 'upNum'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    TabOrderBuyAfterDetailActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // After this the activity must not touch these fields, since each is null.
    target.descTitle = null;
    target.descTime = null;
    target.waitMsg = null;
    target.doneTitle = null;
    target.money = null;
    target.doneMsg = null;
    target.recyclerView = null;
    target.refundReason = null;
    target.refundMoney = null;
    target.refundDesc = null;
    target.recycler_reason_ll = null;
    target.recyclerViewReason = null;
    target.refundDate = null;
    target.refundNumber = null;
    target.upNum = null;
    target.cancel = null;
  }
}
