/*
 * Wires a GoodsDetailActivity2 to its layout. The constructor looks up each view by resource id
 * and stores it in the matching activity field. It attaches click listeners to five views, and
 * each listener forwards to the activity's single onViewClicked handler. Lookups run once, in
 * constructor order, and throw if a view is absent or has the wrong type. unbind may run only once
 * and releases every field and listener.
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

public class GoodsDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then null; the null is how a second unbind call is detected.
   */
  private GoodsDetailActivity2 target;

  /**
   * Kept apart from the activity fields so unbind can still detach listeners; to_car, baihuo666
   * and pay have no activity field at all.
   */
  private View ttIvRClickable;
  private View ttTvRClickable;
  private View toCarClickable;
  private View baihuo666Clickable;
  private View payClickable;

  public GoodsDetailActivity2_ViewBinding(GoodsDetailActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity2_ViewBinding(final GoodsDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is not
    // in the layout, so a layout edit that drops a view fails here at binding time instead of
    // later as a null.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    // Looked up once as a plain View and then cast, so the same instance serves as the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    ttIvRClickable = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // dispatched; the handler tells sources apart by view id.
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
    view = Utils.findRequiredView(source, R.id.to_car, "method 'onViewClicked'");
    toCarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baihuo666, "method 'onViewClicked'");
    baihuo666Clickable = view;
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
    GoodsDetailActivity2 target = this.target;
    // target is cleared before anything else, so a repeated call stops at this check instead of
    // touching already-nulled click views.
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

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer keep it reachable.
    ttIvRClickable.setOnClickListener(null);
    ttIvRClickable = null;
    ttTvRClickable.setOnClickListener(null);
    ttTvRClickable = null;
    toCarClickable.setOnClickListener(null);
    toCarClickable = null;
    baihuo666Clickable.setOnClickListener(null);
    baihuo666Clickable = null;
    payClickable.setOnClickListener(null);
    payClickable = null;
  }
}
