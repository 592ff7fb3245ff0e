/*
 * Wires LingQuanActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id, casts it to the field's type and stores it on the target. It
 * also attaches debouncing click listeners to tv1 and tv3 that forward to onViewClicked. unbind
 * reverses this, clearing the fields and listeners so the views no longer reference the activity.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;

public class LingQuanActivity_ViewBinding implements Unbinder {
  private LingQuanActivity target;

  private View tv1ClickView;

  private View tv3ClickView;

  @UiThread
  public LingQuanActivity_ViewBinding(LingQuanActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LingQuanActivity_ViewBinding(final LingQuanActivity target, View source) {
    this.target = target;

    target.numPrice = Utils.findRequiredViewAsType(source, R.id.num_price, "field 'numPrice'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    // tv1 is both a field and a click target, so it is found once as a plain View, kept for
    // unbind, and then cast.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", RoundTextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", RoundTextView.class);
    tv3ClickView = view;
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
    LingQuanActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numPrice = null;
    target.recycler = null;
    target.tv1 = null;
    target.recycler2 = null;
    target.tv3 = null;

    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
  }
}
