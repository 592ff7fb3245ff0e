/*
 * Binds Tab21Fragment's two search text views, course list and refresh layout from the source
 * view. Clicks on the search bar go to onViewClicked through a debounced listener. unbind clears
 * those fields and the listener, and it can run only once.
 */
package com.dralero.shuimu.ui.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class Tab21Fragment_ViewBinding implements Unbinder {
  private Tab21Fragment target;

  private View llSearchView;

  /**
   * Every lookup is required, so a layout missing one of these ids fails here rather than leaving
   * a null field.
   */
  public Tab21Fragment_ViewBinding(final Tab21Fragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Tab21Fragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerContent = null;
    target.smartRefreshLayout = null;

    // The listener holds target, so it is detached before the view reference is dropped.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
