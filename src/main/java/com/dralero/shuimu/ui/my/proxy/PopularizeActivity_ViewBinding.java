/*
 * Binds PopularizeActivity's views and clicks. The constructor looks up each view by id in the
 * given root and stores the field views on the activity. It routes clicks on the user list, share,
 * invite, down and empty views to onViewClicked. Views that get a listener are also kept in fields
 * here, so unbind can detach them. unbind reverses both steps and can run only once.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class PopularizeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is also the "already unbound" flag.
   */
  private PopularizeActivity target;

  private View emptyViewView;

  private View downView;

  private View shareView;

  private View inviteView;

  private View userListView;

  @UiThread
  public PopularizeActivity_ViewBinding(PopularizeActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularizeActivity_ViewBinding(final PopularizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // emptyView is both a bound field and a click source, so it is stored twice: on the activity,
    // and in emptyViewView for unbind.
    view = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = view;
    emptyViewView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, which limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tipsLayout, "field 'tipsLayout'", LinearLayout.class);
    target.tips_ll = Utils.findRequiredViewAsType(source, R.id.tips_ll, "field 'tips_ll'", RoundLinearLayout.class);
    target.imgCertImg = Utils.findRequiredViewAsType(source, R.id.img_cert_img, "field 'imgCertImg'", RoundImageView.class);
    // down, share, invite and user_list have no activity field; only their click is bound.
    view = Utils.findRequiredView(source, R.id.down, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onViewClicked'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_list, "method 'onViewClicked'");
    userListView = view;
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
    PopularizeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree; code that touches them
    // afterwards gets a NullPointerException.
    target.code = null;
    target.tips = null;
    target.emptyView = null;
    target.tipsLayout = null;
    target.tips_ll = null;
    target.imgCertImg = null;

    // Detaching each listener releases the reference it holds to the activity.
    emptyViewView.setOnClickListener(null);
    emptyViewView = null;
    downView.setOnClickListener(null);
    downView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    userListView.setOnClickListener(null);
    userListView = null;
  }
}
