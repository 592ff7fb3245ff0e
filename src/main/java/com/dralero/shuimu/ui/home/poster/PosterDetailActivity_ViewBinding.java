/*
 * Binds PosterDetailActivity's header and tab views by id, and routes clicks on the follow and
 * unfollow buttons to the activity's onViewClicked. The constructor fills the fields and keeps its
 * own reference to each clickable view. unbind later nulls the fields and removes both listeners,
 * and it may run only once.
 */
package com.dralero.shuimu.ui.home.poster;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;

public class PosterDetailActivity_ViewBinding implements Unbinder {
  private PosterDetailActivity target;

  /**
   * Kept, together with followNotView, only so unbind can detach the listener.
   */
  private View followView;

  private View followNotView;

  public PosterDetailActivity_ViewBinding(PosterDetailActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PosterDetailActivity_ViewBinding(final PosterDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.smarttablayout = Utils.findRequiredViewAsType(source, R.id.smarttablayout, "field 'smarttablayout'", SmartTabLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nv = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nv'", RoundTextView.class);
    target.nan = Utils.findRequiredViewAsType(source, R.id.nan, "field 'nan'", RoundTextView.class);
    target.bubbleNum = Utils.findRequiredViewAsType(source, R.id.bubble_num, "field 'bubbleNum'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", RoundTextView.class);
    followView = view;
    // Both listeners forward to one onViewClicked, which tells the buttons apart by id. Debouncing
    // drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_not, "field 'followNot' and method 'onViewClicked'");
    target.followNot = Utils.castView(view, R.id.follow_not, "field 'followNot'", RoundTextView.class);
    followNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target before the rest of the cleanup, so a repeated call throws instead of reaching
    // nulled state.
    PosterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.smarttablayout = null;
    target.head = null;
    target.name = null;
    target.nv = null;
    target.nan = null;
    target.bubbleNum = null;
    target.followNum = null;
    target.follow = null;
    target.followNot = null;

    // Removing the listeners releases the activity they capture.
    followView.setOnClickListener(null);
    followView = null;
    followNotView.setOnClickListener(null);
    followNotView = null;
  }
}
