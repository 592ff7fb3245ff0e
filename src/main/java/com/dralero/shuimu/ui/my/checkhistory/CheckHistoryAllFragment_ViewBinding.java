/*
 * Connects a CheckHistoryAllFragment to its inflated layout. The constructor finds five required
 * views under the given root and stores them in the fragment's fields. It also routes debounced
 * clicks on the search view to the fragment's onViewClicked. unbind undoes this by nulling those
 * fields and detaching the click listener, and it may run only once after the constructor.
 */
package com.dralero.shuimu.ui.my.checkhistory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class CheckHistoryAllFragment_ViewBinding implements Unbinder {
  private CheckHistoryAllFragment target;

  private View view7f0a03cc;

  public CheckHistoryAllFragment_ViewBinding(final CheckHistoryAllFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    // The search view is both a field and a click target. It is fetched once untyped, cast for the
    // field, and kept in view7f0a03cc so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RoundTextView.class);
    view7f0a03cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckHistoryAllFragment target = this.target;
    // Clearing target first means a second unbind call throws IllegalStateException instead of
    // working on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;
    target.inputSearch = null;
    target.search = null;

    // Dropping the listener stops later clicks from reaching a fragment whose views have been
    // released.
    view7f0a03cc.setOnClickListener(null);
    view7f0a03cc = null;
  }
}
