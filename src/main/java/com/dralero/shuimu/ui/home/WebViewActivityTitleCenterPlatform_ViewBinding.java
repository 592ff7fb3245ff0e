/*
 * ButterKnife binding for WebViewActivityTitleCenterPlatform. It looks up the title-bar buttons,
 * the title, the WebView and the progress bar, and assigns them to the activity's fields. Both
 * buttons get debouncing click listeners that forward to onViewClicked. unbind clears the fields
 * and listeners exactly once.
 */
package com.dralero.shuimu.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class WebViewActivityTitleCenterPlatform_ViewBinding implements Unbinder {
  private WebViewActivityTitleCenterPlatform target;

  private View ttFinishView;

  private View ttIvRView;

  /**
   * Binds against the activity's decor view, so it finds every view in the window's layout.
   */
  public WebViewActivityTitleCenterPlatform_ViewBinding(WebViewActivityTitleCenterPlatform target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivityTitleCenterPlatform_ViewBinding(final WebViewActivityTitleCenterPlatform target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout; the description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'tt_finish' and method 'onViewClicked'");
    target.tt_finish = Utils.castView(view, R.id.tt_finish, "field 'tt_finish'", ImageView.class);
    ttFinishView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps. It passes the tapped view on,
    // and onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'tt_iv_r' and method 'onViewClicked'");
    target.tt_iv_r = Utils.castView(view, R.id.tt_iv_r, "field 'tt_iv_r'", ImageView.class);
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivityTitleCenterPlatform target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_finish = null;
    target.tt_iv_r = null;
    target.title = null;
    target.webView = null;
    target.progressBar = null;

    // Removing the listeners keeps the views from holding the activity after unbind.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
  }
}
