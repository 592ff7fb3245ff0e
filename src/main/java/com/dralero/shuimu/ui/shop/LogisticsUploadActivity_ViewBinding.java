/*
 * Binds LogisticsUploadActivity's logistic and inputLogisticsNum fields to their views. Clicks on
 * select_logistics_ll and submit go through debouncing listeners to onClick(View), which tells
 * them apart by id. unbind clears the fields and both listeners and may be called once.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class LogisticsUploadActivity_ViewBinding implements Unbinder {
  private LogisticsUploadActivity target;

  private View selectLogisticsView;

  private View submitView;

  @UiThread
  public LogisticsUploadActivity_ViewBinding(LogisticsUploadActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsUploadActivity_ViewBinding(final LogisticsUploadActivity target, View source) {
    this.target = target;

    target.logistic = Utils.findRequiredViewAsType(source, R.id.logistic, "field 'logistic'", TextView.class);
    target.inputLogisticsNum = Utils.findRequiredViewAsType(source, R.id.input_logistics_num, "field 'inputLogisticsNum'", EditText.class);
    View view;
    // Neither clickable view has a field; each is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.select_logistics_ll, "method 'onClick'");
    selectLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsUploadActivity target = this.target;
    // Throws on a second call because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logistic = null;
    target.inputLogisticsNum = null;

    selectLogisticsView.setOnClickListener(null);
    selectLogisticsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
