/*
 * Binds the post screen's views: the constructor looks up each required view by id, assigns it to
 * the activity's fields, and attaches debouncing click listeners on the confirm and address views
 * that both call onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package com.dralero.shuimu.ui.home.poster;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;

public class CreatePostActivity_ViewBinding implements Unbinder {
  private CreatePostActivity target;

  /**
   * The two clicked views, confirm and then address, are kept so unbind can remove their
   * listeners.
   */
  private View view2131362034;

  private View view2131361883;

  public CreatePostActivity_ViewBinding(CreatePostActivity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePostActivity_ViewBinding(final CreatePostActivity target, View source) {
    this.target = target;

    View view;
    target.post_content = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'post_content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.address_tag = Utils.findRequiredViewAsType(source, R.id.address_tag, "field 'address_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", RoundTextView.class);
    view2131362034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address view has no field here, only a click handler: onViewClicked opens
    // AddressActivity for it.
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    view2131361883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePostActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post_content = null;
    target.recyclerView = null;
    target.address_tag = null;
    target.confirm = null;

    view2131362034.setOnClickListener(null);
    view2131362034 = null;
    view2131361883.setOnClickListener(null);
    view2131361883 = null;
  }
}
