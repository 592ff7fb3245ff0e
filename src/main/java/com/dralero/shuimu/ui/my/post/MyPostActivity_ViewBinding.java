/*
 * Connects MyPostActivity's annotated fields and click method to views in its window, and undoes
 * that on unbind. Each required view is found by id and stored on the activity; unbind clears
 * those fields and the edit listener and may run only once.
 */
package com.dralero.shuimu.ui.my.post;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  private View editView;

  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type, naming the quoted field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
    editView = view;
    // The debouncing listener ignores rapid repeat clicks on the edit view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyPostActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;

    // Removing the listener stops the view from holding the activity.
    editView.setOnClickListener(null);
    editView = null;
  }
}
