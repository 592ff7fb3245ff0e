/*
 * Binds GameActivity's views, looked up under a source view, into the activity's fields and routes
 * clicks on eight of them to target.onViewClicked; unbind undoes all of it. Each clickable view is
 * kept in its own field so unbind can remove its listener. Two of these views, game_user_info and
 * game_shop, are kept only for that purpose and have no activity field. The binding holds the
 * activity until unbind, which may run once; after it, the activity's bound fields are null.
 */
package com.dralero.shuimu.ui.my.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.ExVideoView;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null as the sign that it has already run.
   */
  private GameActivity target;

  /**
   * These clickable views are held only so unbind can detach their listeners.
   */
  private View view7f0a034c;

  private View view7f0a0084;

  private View view7f0a0196;

  private View view7f0a0307;

  private View view7f0a0562;

  private View view7f0a02b2;

  private View view7f0a01c4;

  private View view7f0a01c3;

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set
   * when this runs.
   */
  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: an id missing from source, or a view of the wrong type, makes
   * the constructor fail instead of leaving a null field.
   */
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    // Views that are not click targets are found and cast into their field in one step.
    target.tt_finish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'tt_finish'", ImageView.class);
    target.game_bubble_fl = Utils.findRequiredViewAsType(source, R.id.game_bubble_fl, "field 'game_bubble_fl'", FrameLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.bubble_num = Utils.findRequiredViewAsType(source, R.id.bubble_num, "field 'bubble_num'", TextView.class);
    // A view that is both a field and a click target is found once, cast into its field, stored
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.play_course, "field 'play_course' and method 'onViewClicked'");
    target.play_course = Utils.castView(view, R.id.play_course, "field 'play_course'", RoundTextView.class);
    view7f0a034c = view;
    // All eight listeners forward to the same onViewClicked with the clicked view, so the activity
    // tells them apart by the view it receives; the debouncing listener drops rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_fish, "field 'back_fish' and method 'onViewClicked'");
    target.back_fish = Utils.castView(view, R.id.back_fish, "field 'back_fish'", TextView.class);
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ExVideoView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.fish_level = Utils.findRequiredViewAsType(source, R.id.fish_level, "field 'fish_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fish_anim_level_0, "field 'fish_anim_level_0' and method 'onViewClicked'");
    target.fish_anim_level_0 = Utils.castView(view, R.id.fish_anim_level_0, "field 'fish_anim_level_0'", ImageView.class);
    view7f0a0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rejuvenation = Utils.findRequiredViewAsType(source, R.id.rejuvenation, "field 'rejuvenation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    view7f0a0307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
    view7f0a0562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.healthier = Utils.findRequiredViewAsType(source, R.id.healthier, "field 'healthier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mini_red_backage, "field 'mini_red_backage' and method 'onViewClicked'");
    target.mini_red_backage = Utils.castView(view, R.id.mini_red_backage, "field 'mini_red_backage'", FrameLayout.class);
    view7f0a02b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.game_float = Utils.findRequiredViewAsType(source, R.id.game_float, "field 'game_float'", ImageView.class);
    target.gameOtherJellyFish1 = Utils.findRequiredViewAsType(source, R.id.game_other_jelly_fish_1, "field 'gameOtherJellyFish1'", ImageView.class);
    target.gameOtherJellyFish2 = Utils.findRequiredViewAsType(source, R.id.game_other_jelly_fish_2, "field 'gameOtherJellyFish2'", ImageView.class);
    target.gameOtherJellyFish3 = Utils.findRequiredViewAsType(source, R.id.game_other_jelly_fish_3, "field 'gameOtherJellyFish3'", ImageView.class);
    // This view is only a click target, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.game_user_info, "method 'onViewClicked'");
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_shop, "method 'onViewClicked'");
    view7f0a01c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the reference to the activity first, then the activity's twenty view fields, then the
   * listeners on the eight held views.
   */
  @Override
  public void unbind() {
    GameActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_finish = null;
    target.game_bubble_fl = null;
    target.head = null;
    target.bubble_num = null;
    target.play_course = null;
    target.back = null;
    target.back_fish = null;
    target.video = null;
    target.pic = null;
    target.fish_level = null;
    target.fish_anim_level_0 = null;
    target.rejuvenation = null;
    target.no = null;
    target.yes = null;
    target.healthier = null;
    target.mini_red_backage = null;
    target.game_float = null;
    target.gameOtherJellyFish1 = null;
    target.gameOtherJellyFish2 = null;
    target.gameOtherJellyFish3 = null;

    // The listeners are removed so the views no longer call into the activity after unbind.
    view7f0a034c.setOnClickListener(null);
    view7f0a034c = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
    view7f0a0307.setOnClickListener(null);
    view7f0a0307 = null;
    view7f0a0562.setOnClickListener(null);
    view7f0a0562 = null;
    view7f0a02b2.setOnClickListener(null);
    view7f0a02b2 = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
    view7f0a01c3.setOnClickListener(null);
    view7f0a01c3 = null;
  }
}
