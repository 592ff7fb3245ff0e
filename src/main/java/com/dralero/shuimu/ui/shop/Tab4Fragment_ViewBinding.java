/*
 * Connects Tab4Fragment to its inflated view: the constructor finds eleven views by id, casts them
 * and stores them in the fragment's fields. Eight of them get debounced click listeners that all
 * forward to the fragment's onViewClicked. Those eight ids match the fragment's @OnClick list.
 * Unbind must follow construction, and it clears the fields, the listeners and this object's view
 * references once.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.roundview.RoundTextView;
import com.youth.banner.Banner;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

public class Tab4Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private Tab4Fragment target;

  /**
   * This and the next seven View fields exist only so unbind can remove their click listeners.
   */
  private View rtvSearchView;

  private View ad1View;

  private View rivBaiHuoView;

  private View ricLiHeView;

  private View rivChouJiangView;

  private View rivYaoQingView;

  private View rivHuiYuanView;

  private View goToShopCenterView;

  /**
   * The only constructor takes the root view from the caller, so every id must already exist
   * inside that view's hierarchy.
   */
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;

    View view;
    // The two banners and the avatar view are bound without listeners; their behavior comes from
    // the fragment's own code.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.rtv_search, "field 'rtvSearch' and method 'onViewClicked'");
    target.rtvSearch = Utils.castView(view, R.id.rtv_search, "field 'rtvSearch'", RoundTextView.class);
    rtvSearchView = view;
    // The debouncing listener drops a click that arrives while one is still being handled, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on unchanged, and onViewClicked switches on its id to pick
        // the screen to open.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad1, "field 'ad1' and method 'onViewClicked'");
    target.ad1 = Utils.castView(view, R.id.ad1, "field 'ad1'", RoundImageView.class);
    ad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_baiHuo, "field 'rivBaiHuo' and method 'onViewClicked'");
    target.rivBaiHuo = Utils.castView(view, R.id.riv_baiHuo, "field 'rivBaiHuo'", RoundImageView.class);
    rivBaiHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ric_liHe, "field 'ricLiHe' and method 'onViewClicked'");
    target.ricLiHe = Utils.castView(view, R.id.ric_liHe, "field 'ricLiHe'", RoundImageView.class);
    ricLiHeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_chouJiang, "field 'rivChouJiang' and method 'onViewClicked'");
    target.rivChouJiang = Utils.castView(view, R.id.riv_chouJiang, "field 'rivChouJiang'", RoundImageView.class);
    rivChouJiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_yaoQing, "field 'rivYaoQing' and method 'onViewClicked'");
    target.rivYaoQing = Utils.castView(view, R.id.riv_yaoQing, "field 'rivYaoQing'", RoundImageView.class);
    rivYaoQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_huiYuan, "field 'rivHuiYuan' and method 'onViewClicked'");
    target.rivHuiYuan = Utils.castView(view, R.id.riv_huiYuan, "field 'rivHuiYuan'", RoundImageView.class);
    rivHuiYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field keeps the underscored name go_to_shop_center, while its saved view reference is
    // goToShopCenterView.
    view = Utils.findRequiredView(source, R.id.go_to_shop_center, "field 'go_to_shop_center' and method 'onViewClicked'");
    target.go_to_shop_center = Utils.castView(view, R.id.go_to_shop_center, "field 'go_to_shop_center'", LinearLayout.class);
    goToShopCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
  }

  @Override
  public void unbind() {
    Tab4Fragment target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be collected while the fragment itself
    // lives on.
    target.banner = null;
    target.rtvSearch = null;
    target.ad1 = null;
    target.rivBaiHuo = null;
    target.ricLiHe = null;
    target.rivChouJiang = null;
    target.rivYaoQing = null;
    target.rivHuiYuan = null;
    target.go_to_shop_center = null;
    target.head = null;
    target.banner2 = null;

    // Detaching each listener removes the anonymous classes that hold the fragment, so the views
    // no longer keep it reachable.
    rtvSearchView.setOnClickListener(null);
    rtvSearchView = null;
    ad1View.setOnClickListener(null);
    ad1View = null;
    rivBaiHuoView.setOnClickListener(null);
    rivBaiHuoView = null;
    ricLiHeView.setOnClickListener(null);
    ricLiHeView = null;
    rivChouJiangView.setOnClickListener(null);
    rivChouJiangView = null;
    rivYaoQingView.setOnClickListener(null);
    rivYaoQingView = null;
    rivHuiYuanView.setOnClickListener(null);
    rivHuiYuanView = null;
    goToShopCenterView.setOnClickListener(null);
    goToShopCenterView = null;
  }
}
