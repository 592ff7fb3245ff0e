/*
 * Looks up the time TextView and the web view of MyNotifyDetailActivity, and fails if either id is
 * missing. unbind nulls both fields and throws if called twice.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.LollipopFixedWebView;

public class MyNotifyDetailActivity_ViewBinding implements Unbinder {
  private MyNotifyDetailActivity target;

  public MyNotifyDetailActivity_ViewBinding(MyNotifyDetailActivity target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyNotifyDetailActivity_ViewBinding(MyNotifyDetailActivity target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    MyNotifyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.webView = null;
  }
}
