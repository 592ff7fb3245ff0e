/*
 * Binds the post-detail layout's views into PostDetailActivity's fields and attaches click
 * handling to eight views, all of which call the same target.onViewClicked. The constructor looks
 * up each view by id under a root view, assigns the typed fields and keeps its own reference to
 * each clickable view. unbind reverses this: it nulls the activity's fields, removes every
 * listener and drops the stored views. It works only once, because a second call finds target
 * already null and throws.
 */
package com.dralero.shuimu.ui.home.poster;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.KeyboardLayout;

public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; unbind reads null here as "already cleared", so it refuses a second
   * call.
   */
  private PostDetailActivity target;

  /**
   * This and the seven View fields below are kept only so that unbind can detach their click
   * listeners; the activity's own fields may hold the same views under a narrower type.
   */
  private View shareView;

  private View collectNumView;

  private View followView;

  private View followNotView;

  private View reportView;

  private View posterView;

  private View sendView;

  private View ttFinishView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity
   * hierarchy; the content view must already be set, or the required lookups fail.
   */
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // One local is reused for each clickable view, because the same found view both fills a field
    // and gets a listener.
    View view;
    // For views that are both a field and a click source, the raw view is found first and then
    // cast. The uncast reference is what gets stored and later cleared.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    // Every listener forwards the clicked view to one shared onViewClicked, so that method must
    // tell the sources apart by view id. The debouncing base class drops repeated clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_num, "field 'collect_num' and method 'onViewClicked'");
    target.collect_num = Utils.castView(view, R.id.collect_num, "field 'collect_num'", TextView.class);
    collectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
    target.input_msg = Utils.findRequiredViewAsType(source, R.id.input_msg, "field 'input_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", RoundTextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_not, "field 'follow_not' and method 'onViewClicked'");
    target.follow_not = Utils.castView(view, R.id.follow_not, "field 'follow_not'", RoundTextView.class);
    followNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // report, poster, send and tt_finish have no field in the activity; they are bound only for
    // clicks, which is why the message mentions just the method.
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poster, "method 'onViewClicked'");
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so any later call hits the
    // IllegalStateException instead of touching a released activity.
    PostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.recyclerViewComment = null;
    target.user_avatar = null;
    target.user_name = null;
    target.create_time = null;
    target.desc = null;
    target.share = null;
    target.collect_num = null;
    target.comment_num = null;
    target.keyboard_layout = null;
    target.input_msg = null;
    target.follow = null;
    target.follow_not = null;
    target.ll = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding the
    // activity reachable. This assumes the constructor finished, since every stored view is
    // dereferenced without a null check.
    shareView.setOnClickListener(null);
    shareView = null;
    collectNumView.setOnClickListener(null);
    collectNumView = null;
    followView.setOnClickListener(null);
    followView = null;
    followNotView.setOnClickListener(null);
    followNotView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    posterView.setOnClickListener(null);
    posterView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
