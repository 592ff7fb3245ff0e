/*
 * Binds Tab11Fragment's refresh layout, two banners, three recycler views and notify label from a
 * given root view, and forwards taps on three views to the fragment's onViewClicked. The three
 * clickable views are kept in fields so unbind can remove their listeners. unbind also clears the
 * fragment's view fields and this binding's reference to the fragment, so it works once per
 * binding.
 */
package com.dralero.shuimu.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.dralero.shuimu.R;

public class Tab11Fragment_ViewBinding implements Unbinder {
  private Tab11Fragment target;

  private View notifyClickView;

  private View fishAnimLevel1ClickView;

  private View img1ClickView;

  /**
   * source must contain every id looked up below; a missing id or a view of the wrong type throws,
   * with the field named in the message.
   */
  public Tab11Fragment_ViewBinding(final Tab11Fragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // notify both fills a field and takes clicks, so it is found once as a View, cast, and kept
    // for unbind.
    View view = Utils.findRequiredView(source, R.id.notify, "field 'notify' and method 'onViewClicked'");
    target.notify = Utils.castView(view, R.id.notify, "field 'notify'", TextView.class);
    notifyClickView = view;
    // The debounced listener hands the tapped view to onViewClicked, which is shared by all three
    // click sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewhotlist = Utils.findRequiredViewAsType(source, R.id.recyclerViewhotlist, "field 'recyclerViewhotlist'", RecyclerView.class);
    target.recyclerView_article = Utils.findRequiredViewAsType(source, R.id.recyclerView_article, "field 'recyclerView_article'", RecyclerView.class);
    // fish_anim_level_1 and img_1 get no fragment field; their stored click views are the only
    // handle for removing the listeners later.
    view = Utils.findRequiredView(source, R.id.fish_anim_level_1, "method 'onViewClicked'");
    fishAnimLevel1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_1, "method 'onViewClicked'");
    img1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab11Fragment target = this.target;
    // A null target means unbind already ran; clearing it first makes any repeat call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.notify = null;
    target.banner = null;
    target.xbanner = null;
    target.recyclerView = null;
    target.recyclerViewhotlist = null;
    target.recyclerView_article = null;

    // Detaching the listeners breaks the link from these views back to the fragment that each
    // listener captured.
    notifyClickView.setOnClickListener(null);
    notifyClickView = null;
    fishAnimLevel1ClickView.setOnClickListener(null);
    fishAnimLevel1ClickView = null;
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
  }
}
