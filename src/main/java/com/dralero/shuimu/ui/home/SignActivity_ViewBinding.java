/*
 * Binds SignActivity's views from a layout root into the activity's fields and sends taps on ten
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id
 * and casts it where the field has a specific type. It keeps every clickable view in a field of
 * its own so that unbind can later detach that view's listener. unbind reverses the constructor:
 * it clears the activity's view fields, removes the ten click listeners and drops its own
 * reference to the activity, so it can run only once per binding.
 */
package com.dralero.shuimu.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind call is
   * detected.
   */
  private SignActivity target;

  /**
   * Each ClickView field keeps the view that received a click listener so unbind can detach it;
   * for img_go and tips no activity field is assigned here, so these fields are the only handle on
   * them.
   */
  private View checkBoxClickView;

  private View signCircle1ClickView;

  private View signCircle2ClickView;

  private View signCircle3ClickView;

  private View signCircle4ClickView;

  private View signCircle5ClickView;

  private View signCircle6ClickView;

  private View signCircle7ClickView;

  private View imgGoClickView;

  private View tipsClickView;

  public SignActivity_ViewBinding(SignActivity target) {
    // Searches the activity's whole window decor view, so any view in the activity's content
    // layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is absent from source or the view has the wrong type, and the
   * quoted description names the field in the message, so the layout must contain every id used
   * below.
   */
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    View view;
    // The checkbox both fills a field and takes clicks, so it is found once as a plain View, then
    // cast, and that same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", ImageView.class);
    checkBoxClickView = view;
    // The debounced listener passes the tapped view to onViewClicked, so the activity must tell
    // the ten click sources apart from that view alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_head_bg = Utils.findRequiredViewAsType(source, R.id.img_head_bg, "field 'img_head_bg'", ImageView.class);
    // The seven sign circles follow the checkbox pattern; each day slot pairs a circle with a time
    // label, and slots 1 to 6 also get a connecting line, with no line bound after slot 7.
    view = Utils.findRequiredView(source, R.id.sign_circle_1, "field 'signCircle1' and method 'onViewClicked'");
    target.signCircle1 = Utils.castView(view, R.id.sign_circle_1, "field 'signCircle1'", CircleImageView.class);
    signCircle1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign_time_1 = Utils.findRequiredViewAsType(source, R.id.sign_time_1, "field 'sign_time_1'", TextView.class);
    // The line is kept as a plain View because no narrower type is requested for it.
    target.signLine1 = Utils.findRequiredView(source, R.id.sign_line_1, "field 'signLine1'");
    view = Utils.findRequiredView(source, R.id.sign_circle_2, "field 'signCircle2' and method 'onViewClicked'");
    target.signCircle2 = Utils.castView(view, R.id.sign_circle_2, "field 'signCircle2'", CircleImageView.class);
    signCircle2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign_time_2 = Utils.findRequiredViewAsType(source, R.id.sign_time_2, "field 'sign_time_2'", TextView.class);
    target.signLine2 = Utils.findRequiredView(source, R.id.sign_line_2, "field 'signLine2'");
    view = Utils.findRequiredView(source, R.id.sign_circle_3, "field 'signCircle3' and method 'onViewClicked'");
    target.signCircle3 = Utils.castView(view, R.id.sign_circle_3, "field 'signCircle3'", CircleImageView.class);
    signCircle3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign_time_3 = Utils.findRequiredViewAsType(source, R.id.sign_time_3, "field 'sign_time_3'", TextView.class);
    target.signLine3 = Utils.findRequiredView(source, R.id.sign_line_3, "field 'signLine3'");
    view = Utils.findRequiredView(source, R.id.sign_circle_4, "field 'signCircle4' and method 'onViewClicked'");
    target.signCircle4 = Utils.castView(view, R.id.sign_circle_4, "field 'signCircle4'", CircleImageView.class);
    signCircle4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign_time_4 = Utils.findRequiredViewAsType(source, R.id.sign_time_4, "field 'sign_time_4'", TextView.class);
    target.signLine4 = Utils.findRequiredView(source, R.id.sign_line_4, "field 'signLine4'");
    view = Utils.findRequiredView(source, R.id.sign_circle_5, "field 'signCircle5' and method 'onViewClicked'");
    target.signCircle5 = Utils.castView(view, R.id.sign_circle_5, "field 'signCircle5'", CircleImageView.class);
    signCircle5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign_time_5 = Utils.findRequiredViewAsType(source, R.id.sign_time_5, "field 'sign_time_5'", TextView.class);
    target.signLine5 = Utils.findRequiredView(source, R.id.sign_line_5, "field 'signLine5'");
    view = Utils.findRequiredView(source, R.id.sign_circle_6, "field 'signCircle6' and method 'onViewClicked'");
    target.signCircle6 = Utils.castView(view, R.id.sign_circle_6, "field 'signCircle6'", CircleImageView.class);
    signCircle6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign_time_6 = Utils.findRequiredViewAsType(source, R.id.sign_time_6, "field 'sign_time_6'", TextView.class);
    target.signLine6 = Utils.findRequiredView(source, R.id.sign_line_6, "field 'signLine6'");
    view = Utils.findRequiredView(source, R.id.sign_circle_7, "field 'signCircle7' and method 'onViewClicked'");
    target.signCircle7 = Utils.castView(view, R.id.sign_circle_7, "field 'signCircle7'", CircleImageView.class);
    signCircle7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign_time_7 = Utils.findRequiredViewAsType(source, R.id.sign_time_7, "field 'sign_time_7'", TextView.class);
    // days, bubbles_num and days1 to days7 are display-only text views and get no listeners.
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.bubbles_num = Utils.findRequiredViewAsType(source, R.id.bubbles_num, "field 'bubbles_num'", TextView.class);
    target.days1 = Utils.findRequiredViewAsType(source, R.id.days1, "field 'days1'", TextView.class);
    target.days2 = Utils.findRequiredViewAsType(source, R.id.days2, "field 'days2'", TextView.class);
    target.days3 = Utils.findRequiredViewAsType(source, R.id.days3, "field 'days3'", TextView.class);
    target.days4 = Utils.findRequiredViewAsType(source, R.id.days4, "field 'days4'", TextView.class);
    target.days5 = Utils.findRequiredViewAsType(source, R.id.days5, "field 'days5'", TextView.class);
    target.days6 = Utils.findRequiredViewAsType(source, R.id.days6, "field 'days6'", TextView.class);
    target.days7 = Utils.findRequiredViewAsType(source, R.id.days7, "field 'days7'", TextView.class);
    target.tt_finish = Utils.findRequiredViewAsType(source, R.id.tt_finish, "field 'tt_finish'", ImageView.class);
    // img_go is bound only for its click, so the description names just the method; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.img_go, "method 'onViewClicked'");
    imgGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tips works like img_go: click handling only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tips, "method 'onViewClicked'");
    tipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // clearing the fields twice.
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so activity code must not touch them
    // once unbind has run.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.checkBox = null;
    target.img_head_bg = null;
    target.signCircle1 = null;
    target.sign_time_1 = null;
    target.signLine1 = null;
    target.signCircle2 = null;
    target.sign_time_2 = null;
    target.signLine2 = null;
    target.signCircle3 = null;
    target.sign_time_3 = null;
    target.signLine3 = null;
    target.signCircle4 = null;
    target.sign_time_4 = null;
    target.signLine4 = null;
    target.signCircle5 = null;
    target.sign_time_5 = null;
    target.signLine5 = null;
    target.signCircle6 = null;
    target.sign_time_6 = null;
    target.signLine6 = null;
    target.signCircle7 = null;
    target.sign_time_7 = null;
    target.days = null;
    target.bubbles_num = null;
    target.days1 = null;
    target.days2 = null;
    target.days3 = null;
    target.days4 = null;
    target.days5 = null;
    target.days6 = null;
    target.days7 = null;
    target.tt_finish = null;

    // Listeners are removed before each stored view is dropped, because every anonymous listener
    // holds the activity through the captured target.
    checkBoxClickView.setOnClickListener(null);
    checkBoxClickView = null;
    signCircle1ClickView.setOnClickListener(null);
    signCircle1ClickView = null;
    signCircle2ClickView.setOnClickListener(null);
    signCircle2ClickView = null;
    signCircle3ClickView.setOnClickListener(null);
    signCircle3ClickView = null;
    signCircle4ClickView.setOnClickListener(null);
    signCircle4ClickView = null;
    signCircle5ClickView.setOnClickListener(null);
    signCircle5ClickView = null;
    signCircle6ClickView.setOnClickListener(null);
    signCircle6ClickView = null;
    signCircle7ClickView.setOnClickListener(null);
    signCircle7ClickView = null;
    imgGoClickView.setOnClickListener(null);
    imgGoClickView = null;
    tipsClickView.setOnClickListener(null);
    tipsClickView = null;
  }
}
