/*
 * Connects the feedback screen to its layout by finding the text field and the confirm button and
 * routing confirm clicks to onViewClicked. unbind undoes both steps, and only the first call
 * succeeds.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131362034;

  /**
   * For an activity, the window's decor view is the root that the ids are searched under.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id, rather than leaving a null field to fail
    // later.
    target.inputFeedBack = Utils.findRequiredViewAsType(source, R.id.input_feed_back, "field 'inputFeedBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener from the same button.
    view2131362034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFeedBack = null;

    view2131362034.setOnClickListener(null);
    view2131362034 = null;
  }
}
