/*
 * Binds EditPostActivity's edit field and grid to their views and routes clicks on the confirm and
 * address views to onViewClicked, which tells them apart by view id. The one-argument constructor
 * looks the views up in the activity's decor view. unbind clears the fields and listeners, and
 * throws if it runs a second time.
 */
package com.dralero.shuimu.ui.my.post;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class EditPostActivity_ViewBinding implements Unbinder {
  private EditPostActivity target;

  private View view7f0a00f2;

  private View view7f0a005b;

  public EditPostActivity_ViewBinding(EditPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPostActivity_ViewBinding(final EditPostActivity target, View source) {
    this.target = target;

    View view;
    target.post_content = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'post_content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view7f0a00f2 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which helps keep
    // a double tap from calling create twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post_content = null;
    target.recyclerView = null;

    // Listeners are cleared along with the references, so the views no longer call back into the
    // released activity.
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
  }
}
