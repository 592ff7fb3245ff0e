/*
 * Connects a CheckHistoryMyFragment to its layout. The constructor looks up the list, refresh
 * layout, container, search input and search button under the root view and assigns them to the
 * fragment. It sends debounced search-button clicks to onViewClicked. unbind clears those
 * references and the listener, and it is allowed only once.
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

public class CheckHistoryMyFragment_ViewBinding implements Unbinder {
  private CheckHistoryMyFragment target;

  private View view7f0a03cc;

  public CheckHistoryMyFragment_ViewBinding(final CheckHistoryMyFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    // The search view is looked up once, typed for the field, and retained in view7f0a03cc so that
    // unbind can detach its click listener.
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
    CheckHistoryMyFragment target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;
    target.inputSearch = null;
    target.search = null;

    // Removing the listener keeps clicks from calling into the fragment after its views are
    // released.
    view7f0a03cc.setOnClickListener(null);
    view7f0a03cc = null;
  }
}
