/*
 * Wires ProxyPopularizeActivity's four buttons to its onViewClicked method and undoes that on
 * unbind. Each button is looked up by id in the root view and given a debouncing listener that
 * forwards the clicked view. It is also kept in a field, so unbind can remove the listener. The
 * activity gets no view fields from here.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class ProxyPopularizeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means already unbound.
   */
  private ProxyPopularizeActivity target;

  private View detailView;

  private View withdrawView;

  private View shareView;

  private View shareListView;

  @UiThread
  public ProxyPopularizeActivity_ViewBinding(ProxyPopularizeActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyPopularizeActivity_ViewBinding(final ProxyPopularizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming onViewClicked when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    detailView = view;
    // The listener forwards the view itself, so onViewClicked tells the buttons apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_list, "method 'onViewClicked'");
    shareListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyPopularizeActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the reference it captured to the activity.
    detailView.setOnClickListener(null);
    detailView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shareListView.setOnClickListener(null);
    shareListView = null;
  }
}
