/*
 * Connects WebViewActivityTitleCenter's title and webView fields to the views with matching ids
 * under a root, by default the window's decor view.
 */
package com.dralero.shuimu.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class WebViewActivityTitleCenter_ViewBinding implements Unbinder {
  private WebViewActivityTitleCenter target;

  public WebViewActivityTitleCenter_ViewBinding(WebViewActivityTitleCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivityTitleCenter_ViewBinding(WebViewActivityTitleCenter target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so the center layout
    // needs both.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivityTitleCenter target = this.target;
    // Clearing target before the fields makes unbind one-shot; calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;
  }
}
