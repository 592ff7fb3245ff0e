/*
 * Connects GoodsDetailActivity3's annotated fields to views in its layout. It routes taps on five
 * views (tt_iv_r, tt_tv_r, riv_baiHuo, to_car, pay) into the activity's onViewClicked, which tells
 * them apart by view id. Binding happens once in the constructor and throws if any required view
 * is missing or has the wrong class. unbind reverses all of it and may run only once per binding.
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

public class GoodsDetailActivity3_ViewBinding implements Unbinder {
  /**
   * Reset to null by unbind; the null marks that bindings were cleared.
   */
  private GoodsDetailActivity3 target;

  /**
   * The five tap targets, needed by unbind to detach listeners; riv_baiHuo, to_car and pay are
   * held only here.
   */
  private View ttIvRClickable;
  private View ttTvRClickable;
  private View rivBaiHuoClickable;
  private View toCarClickable;
  private View payClickable;

  public GoodsDetailActivity3_ViewBinding(GoodsDetailActivity3 target) {
    // Searches from the decor view, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity3_ViewBinding(final GoodsDetailActivity3 target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message when a lookup fails, naming the field
    // or method that needed the view.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    // Fetched as a plain View first so one object is both cast into ttIvR and given the listener.
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    ttIvRClickable = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    ttTvRClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsMessage = Utils.findRequiredViewAsType(source, R.id.goodsMessage, "field 'goodsMessage'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_payNum, "field 'tvPayNum'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
    target.guiGe = Utils.findRequiredViewAsType(source, R.id.guiGe, "field 'guiGe'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.yun = Utils.findRequiredViewAsType(source, R.id.yun, "field 'yun'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Bound for its click only; the activity finishes this page and opens BaiHuoActivity on it.
    view = Utils.findRequiredView(source, R.id.riv_baiHuo, "method 'onViewClicked'");
    rivBaiHuoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_car, "method 'onViewClicked'");
    toCarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    payClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity3 target = this.target;
    // target is cleared first, so calling unbind again throws here rather than failing on the
    // nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.goodsImg = null;
    target.goodsMessage = null;
    target.goodsPrice = null;
    target.tvPayNum = null;
    target.goodsTitle = null;
    target.guiGe = null;
    target.brand = null;
    target.tvAddress = null;
    target.yun = null;
    target.webView = null;

    // Listeners are removed before the references are dropped so the views stop holding inner
    // classes that point back at the activity.
    ttIvRClickable.setOnClickListener(null);
    ttIvRClickable = null;
    ttTvRClickable.setOnClickListener(null);
    ttTvRClickable = null;
    rivBaiHuoClickable.setOnClickListener(null);
    rivBaiHuoClickable = null;
    toCarClickable.setOnClickListener(null);
    toCarClickable = null;
    payClickable.setOnClickListener(null);
    payClickable = null;
  }
}
