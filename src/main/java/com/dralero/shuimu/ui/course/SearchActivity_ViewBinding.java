/*
 * Binds SearchActivity's views and click handlers. The constructor finds the search field, the
 * search button and both lists in the source view and stores them on the activity. It also
 * attaches debounced click listeners to the search button, delete view and back view. unbind
 * undoes this by nulling the activity's fields and the listeners, and it can run only once.
 */
package com.dralero.shuimu.ui.course;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvSearchView;

  private View backWithTextView;

  private View tvDeleteView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit source view, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The search and delete listeners pass the clicked view to onViewClicked(View), which tells
    // them apart by id. The back listener calls the no-argument overload instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerLs = Utils.findRequiredViewAsType(source, R.id.recycler_ls, "field 'recyclerLs'", RecyclerView.class);
    target.recyclerRm = Utils.findRequiredViewAsType(source, R.id.recycler_rm, "field 'recyclerRm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backWithText, "method 'onViewClicked'");
    backWithTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerLs = null;
    target.recyclerRm = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    backWithTextView.setOnClickListener(null);
    backWithTextView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
