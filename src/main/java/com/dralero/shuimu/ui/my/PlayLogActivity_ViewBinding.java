/*
 * Binds PlayLogActivity's list, refresh layout and container fields to views by id, and routes
 * clicks on the clear view to onViewClicked; unbind clears the fields and detaches that click
 * listener.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class PlayLogActivity_ViewBinding implements Unbinder {
  private PlayLogActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0a00de;

  @UiThread
  public PlayLogActivity_ViewBinding(PlayLogActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayLogActivity_ViewBinding(final PlayLogActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view7f0a00de = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    // Debounced, so a second tap arriving before the first is handled is dropped rather than
    // running onViewClicked twice.
    view7f0a00de.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayLogActivity target = this.target;
    // Calling unbind twice throws; clearing target first is what lets the second call detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;

    // Detaching the listener drops the view's reference to the activity held inside it.
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
  }
}
