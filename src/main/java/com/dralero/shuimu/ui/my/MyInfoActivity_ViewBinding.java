/*
 * Binds MyInfoActivity's views by id and forwards clicks to it. The avatar, age and gender views
 * call onViewClicked(View), and the save view calls the no-argument onViewClicked. Each click
 * listener is a DebouncingOnClickListener. unbind clears the bound fields and detaches the four
 * listeners, so it can run only once.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View headView;
  private View ageView;
  private View genderView;
  private View saveView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With only the activity given, its window's decor view is the root used for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent, and the description string names the field
    // and method for that error. The view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_age, "field 'inputAge' and method 'onViewClicked'");
    target.inputAge = Utils.castView(view, R.id.input_age, "field 'inputAge'", TextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_gender, "field 'selectGender' and method 'onViewClicked'");
    target.selectGender = Utils.castView(view, R.id.select_gender, "field 'selectGender'", TextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputHeight = Utils.findRequiredViewAsType(source, R.id.input_height, "field 'inputHeight'", EditText.class);
    target.inputWeight = Utils.findRequiredViewAsType(source, R.id.input_weight, "field 'inputWeight'", EditText.class);
    target.physique = Utils.findRequiredViewAsType(source, R.id.physique, "field 'physique'", TextView.class);
    // The save view is never stored on the activity; it only gets the listener.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.userName = null;
    target.inputAge = null;
    target.selectGender = null;
    target.inputHeight = null;
    target.inputWeight = null;
    target.physique = null;

    headView.setOnClickListener(null);
    headView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
