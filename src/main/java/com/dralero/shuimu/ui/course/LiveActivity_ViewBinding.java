/*
 * Butter Knife view binding for LiveActivity: it assigns the WebView and the video container,
 * found in the source view (by default the window's decor view), to the activity's fields, and
 * unbind clears them once.
 */
package com.dralero.shuimu.ui.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the content view resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.wvBookPlay = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wvBookPlay'", WebView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'flVideoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // Unbinding twice finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvBookPlay = null;
    target.flVideoContainer = null;
  }
}
