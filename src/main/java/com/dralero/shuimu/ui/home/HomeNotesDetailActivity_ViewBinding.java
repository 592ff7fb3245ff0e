/*
 * Looks up HomeNotesDetailActivity's WebView from a root view and clears it on unbind. The lookup
 * is required, so a layout without that id fails at binding time.
 */
package com.dralero.shuimu.ui.home;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class HomeNotesDetailActivity_ViewBinding implements Unbinder {
  private HomeNotesDetailActivity target;

  @UiThread
  public HomeNotesDetailActivity_ViewBinding(HomeNotesDetailActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNotesDetailActivity_ViewBinding(HomeNotesDetailActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNotesDetailActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
