/*
 * Wires a PosterFragment3's recycler list, refresh layout and LinearLayout field ll to views found
 * by id under the given root, and clears them in unbind. Each lookup is required and throws when
 * its id is missing, so the constructor needs the inflated layout.
 */
package com.dralero.shuimu.ui.home.poster;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class PosterFragment3_ViewBinding implements Unbinder {
  private PosterFragment3 target;

  public PosterFragment3_ViewBinding(PosterFragment3 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PosterFragment3 target = this.target;
    // A second unbind finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;
  }
}
