/*
 * Binds ReportActivity's recycler list and reason field to views under a root, by default the
 * window's decor view. It routes clicks on the confirm view to onViewClicked through a debouncing
 * listener. The confirm view is kept in view7f0a00f2 so unbind can detach its listener after
 * clearing the fields. A second unbind throws because target is already null.
 */
package com.dralero.shuimu.ui.home.poster;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    private View view7f0a00f2;

    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.report_content = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'report_content'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view7f0a00f2 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap on confirm starts one report request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.report_content = null;

        // Detaching the listener stops the confirm view from calling back into an activity whose
        // fields are cleared.
        view7f0a00f2.setOnClickListener(null);
        view7f0a00f2 = null;
    }
}
