/*
 * Binds the X5WebView with id webView, found under a root view, to CheckDetailsActivity2.webView.
 * The one-argument constructor uses the activity window's decor view as that root. unbind nulls
 * the field and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.dralero.shuimu.ui.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class CheckDetailsActivity2_ViewBinding implements Unbinder {
  private CheckDetailsActivity2 target;

  public CheckDetailsActivity2_ViewBinding(CheckDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckDetailsActivity2_ViewBinding(CheckDetailsActivity2 target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    CheckDetailsActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
