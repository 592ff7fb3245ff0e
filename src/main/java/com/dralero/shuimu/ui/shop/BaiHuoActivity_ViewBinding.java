/*
 * Connects BaiHuoActivity's annotated fields to views found under a root view and sends clicks on
 * the search box, the five ad images, the back button and the shop-center button to onViewClicked.
 * Each clickable view is also kept in its own view7f0a field so that unbind can detach its
 * listener later. unbind then clears every bound field on the activity, and it may run only once
 * per instance.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

public class BaiHuoActivity_ViewBinding implements Unbinder {
  private BaiHuoActivity target;

  private View view7f0a03b8;

  private View view7f0a0055;

  private View view7f0a0056;

  private View view7f0a0057;

  private View view7f0a0058;

  private View view7f0a0059;

  private View view7f0a0082;

  private View view7f0a01ce;

  /**
   * Uses the activity window's decor view as the root, so the lookups search the whole activity
   * layout.
   */
  public BaiHuoActivity_ViewBinding(BaiHuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaiHuoActivity_ViewBinding(final BaiHuoActivity target, View source) {
    this.target = target;

    View view;
    // Views bound only as fields get no listener. Each clickable view is looked up, cast to its
    // field's type, stored, and given a DebouncingOnClickListener, which ignores taps that come in
    // quick succession and then calls onViewClicked.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.rtv_search, "field 'rtvSearch' and method 'onViewClicked'");
    target.rtvSearch = Utils.castView(view, R.id.rtv_search, "field 'rtvSearch'", RoundTextView.class);
    view7f0a03b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'cl1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ad1, "field 'ad1' and method 'onViewClicked'");
    target.ad1 = Utils.castView(view, R.id.ad1, "field 'ad1'", RoundImageView.class);
    view7f0a0055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad2, "field 'ad2' and method 'onViewClicked'");
    target.ad2 = Utils.castView(view, R.id.ad2, "field 'ad2'", RoundImageView.class);
    view7f0a0056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad3, "field 'ad3' and method 'onViewClicked'");
    target.ad3 = Utils.castView(view, R.id.ad3, "field 'ad3'", RoundImageView.class);
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad4, "field 'ad4' and method 'onViewClicked'");
    target.ad4 = Utils.castView(view, R.id.ad4, "field 'ad4'", RoundImageView.class);
    view7f0a0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad5, "field 'ad5' and method 'onViewClicked'");
    target.ad5 = Utils.castView(view, R.id.ad5, "field 'ad5'", RoundImageView.class);
    view7f0a0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    // back and go_to_shop_center have no field on the activity. Only their listener is set, and
    // the view is kept here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0a0082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_shop_center, "method 'onViewClicked'");
    view7f0a01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaiHuoActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's view references, and any later use of them in
    // the activity would find null.
    target.banner = null;
    target.rtvSearch = null;
    target.cl1 = null;
    target.ad1 = null;
    target.ad2 = null;
    target.ad3 = null;
    target.ad4 = null;
    target.ad5 = null;
    target.recycler = null;
    target.smartRefreshLayout = null;
    target.head = null;

    // Removes each click listener so the views can no longer call back into the released activity,
    // then drops the stored view.
    view7f0a03b8.setOnClickListener(null);
    view7f0a03b8 = null;
    view7f0a0055.setOnClickListener(null);
    view7f0a0055 = null;
    view7f0a0056.setOnClickListener(null);
    view7f0a0056 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0058.setOnClickListener(null);
    view7f0a0058 = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
    view7f0a0082.setOnClickListener(null);
    view7f0a0082 = null;
    view7f0a01ce.setOnClickListener(null);
    view7f0a01ce = null;
  }
}
