/*
 * Binds PosterFragment1's six view fields from an inflated layout and clears them again. The
 * constructor looks each view up by id and casts it to the field's type. It fails with an
 * exception naming the field when a view is missing or has another type. unbind nulls the stored
 * target first, so a second call throws. It then drops every view reference so the fragment no
 * longer holds the old layout.
 */
package com.dralero.shuimu.ui.home.poster;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class PosterFragment1_ViewBinding implements Unbinder {
  private PosterFragment1 target;

  @UiThread
  public PosterFragment1_ViewBinding(PosterFragment1 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ageT = Utils.findRequiredViewAsType(source, R.id.age, "field 'ageT'", TextView.class);
    target.physiqueT = Utils.findRequiredViewAsType(source, R.id.physique, "field 'physiqueT'", TextView.class);
    target.heightT = Utils.findRequiredViewAsType(source, R.id.height, "field 'heightT'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PosterFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ageT = null;
    target.physiqueT = null;
    target.heightT = null;
    target.ll = null;
  }
}
