/*
 * Binds the course details screen's views to fields of CourseDetailsActivity and routes its
 * clickable views to the activity's single click handler. The constructor finds each required view
 * by id under a root view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can detach the listener later.
 * Every listener forwards the clicked view to onViewClicked, which must tell the views apart by
 * that argument. unbind clears the target reference before anything else, so it can run only once
 * per instance.
 */
package com.dralero.shuimu.ui.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.shuimu.AGVideo.AGVideo;
import com.dralero.shuimu.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * Views that got a click listener, kept so unbind can remove it. Pay, start-video and return are
   * stored only here because the activity has no fields for them.
   */
  private View titleClickView;

  private View title2ClickView;

  private View ttIvRClickView;

  private View ivLastClickView;

  private View ivNextClickView;

  private View payClickView;

  private View staVideoClickView;

  private View returnClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException with the quoted description when the id is
    // absent, so a layout missing any of these ids fails here rather than later with a null field.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttFinish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    View view;
    // Found as a plain View first because the same view serves as the typed field and as the click
    // source; castView then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClickView = view;
    // The debouncing base class drops rapid repeat clicks before doClick runs, so onViewClicked is
    // not entered twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with every other clickable view here; the handler gets the clicked
    // view, not a separate callback.
    view = Utils.findRequiredView(source, R.id.title2, "field 'title2' and method 'onViewClicked'");
    target.title2 = Utils.castView(view, R.id.title2, "field 'title2'", TextView.class);
    title2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_audio_title = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tv_audio_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    ttIvRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.tvCourseAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_author, "field 'tvCourseAuthor'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.ivKeep = Utils.findRequiredViewAsType(source, R.id.iv_keep, "field 'ivKeep'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYyMoney = Utils.findRequiredViewAsType(source, R.id.tv_yy_money, "field 'tvYyMoney'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
    target.tvCourseSize = Utils.findRequiredViewAsType(source, R.id.tv_courseSize, "field 'tvCourseSize'", TextView.class);
    target.tvCourseSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_course_see_num, "field 'tvCourseSeeNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recyclerDirectory = Utils.findRequiredViewAsType(source, R.id.recycler_directory, "field 'recyclerDirectory'", RecyclerView.class);
    target.llDirectory = Utils.findRequiredViewAsType(source, R.id.ll_directory, "field 'llDirectory'", LinearLayout.class);
    target.recyclerLive = Utils.findRequiredViewAsType(source, R.id.recycler_live, "field 'recyclerLive'", RecyclerView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.audioSeekProgress = Utils.findRequiredViewAsType(source, R.id.audio_seek_progress, "field 'audioSeekProgress'", SeekBar.class);
    target.tvStaTime = Utils.findRequiredViewAsType(source, R.id.tv_staTime, "field 'tvStaTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // The previous and next controls are bound the same way as the title views: a typed field plus
    // a click forwarded to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    ivLastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZt = Utils.findRequiredViewAsType(source, R.id.iv_zt, "field 'ivZt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The player widget is bound by type to AGVideo, so the layout must use that class for
    // ag_player or castView throws.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.ag_player, "field 'mPlayer'", AGVideo.class);
    // No field is assigned for tv_pay; the view is looked up only so that its clicks reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sta_video, "method 'onViewClicked'");
    staVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it is what releases every binding set up
   * in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind, or one after a failed release, ends here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught by the check above.
    this.target = null;

    // Nulling each view field lets the activity drop its references to the view hierarchy once the
    // bindings are released.
    target.topView = null;
    target.ttFinish = null;
    target.title = null;
    target.title2 = null;
    target.tv_audio_title = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.llTt = null;
    target.tvCourseAuthor = null;
    target.tvCourseTitle = null;
    target.ivKeep = null;
    target.tvMoney = null;
    target.tvYyMoney = null;
    target.tvCourseNum = null;
    target.tvCourseSize = null;
    target.tvCourseSeeNum = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.webView = null;
    target.recyclerDirectory = null;
    target.llDirectory = null;
    target.recyclerLive = null;
    target.llLive = null;
    target.audioSeekProgress = null;
    target.tvStaTime = null;
    target.tvEndTime = null;
    target.ivLast = null;
    target.ivZt = null;
    target.ivNext = null;
    target.mPlayer = null;

    // Each listener is an anonymous class that holds the activity, so it is detached here before
    // the stored view reference is dropped.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    title2ClickView.setOnClickListener(null);
    title2ClickView = null;
    ttIvRClickView.setOnClickListener(null);
    ttIvRClickView = null;
    ivLastClickView.setOnClickListener(null);
    ivLastClickView = null;
    ivNextClickView.setOnClickListener(null);
    ivNextClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    staVideoClickView.setOnClickListener(null);
    staVideoClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
  }
}
