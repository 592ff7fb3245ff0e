/*
 * Ties GoodsDetailActivity's view fields to the views under a source view and routes five buttons
 * to its onViewClicked; unbind undoes both. The constructor fills the fields and keeps each click
 * view in clickables, so unbind can strip exactly those listeners. unbind nulls both sides and may
 * run only once.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

/**
 * Written by hand in the form ButterKnife generates (none came with GoodsDetailActivity): binds its
 * fields and sends the clicks of tt_iv_r, pay, tt_tv_r, riv_baiHuo and to_car to onViewClicked.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;
  /**
   * Kept in the order of ids so unbind can clear exactly the listeners set here.
   */
  private View[] clickables;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the whole window, so this form only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view is
    // not of the given class, so a layout change fails at bind time.
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.yun = Utils.findRequiredViewAsType(source, R.id.yun, "field 'yun'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
    target.goodsMessage = Utils.findRequiredViewAsType(source, R.id.goodsMessage, "field 'goodsMessage'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.guiGe = Utils.findRequiredViewAsType(source, R.id.guiGe, "field 'guiGe'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_payNum, "field 'tvPayNum'", TextView.class);
    int[] ids = {R.id.tt_iv_r, R.id.pay, R.id.tt_tv_r, R.id.riv_baiHuo, R.id.to_car};
    clickables = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // One method receives the clicked view, p0, for all five ids.
      clickables[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // The debouncing listener drops a click that arrives while an earlier one is still being
      // handled, so a quick double tap on pay or to_car reaches onViewClicked once.
      clickables[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even if the activity object outlives its window.
    target.ttTvR = null;
    target.ttIvR = null;
    target.title2 = null;
    target.llTt = null;
    target.ttFinish = null;
    target.title = null;
    target.topView = null;
    target.goodsImg = null;
    target.yun = null;
    target.goodsTitle = null;
    target.goodsMessage = null;
    target.brand = null;
    target.tvAddress = null;
    target.goodsPrice = null;
    target.webView = null;
    target.guiGe = null;
    target.tvPayNum = null;
    for (View view : clickables) {
      view.setOnClickListener(null);
    }
    clickables = null;
  }
}
