/*
 * Looks up the android WebView with id webView under a root view and stores it in
 * CheckDetailsActivity.webView. The root is the window decor view when only the activity is given.
 * unbind clears the field and the stored target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.dralero.shuimu.ui.check;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class CheckDetailsActivity_ViewBinding implements Unbinder {
  private CheckDetailsActivity target;

  public CheckDetailsActivity_ViewBinding(CheckDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckDetailsActivity_ViewBinding(CheckDetailsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CheckDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
