/*
 * Binds MyUpdateActivity's two text fields and sends clicks from its confirm and use_coupon views
 * to onViewClicked. unbind clears the fields and removes both listeners. The single-argument
 * constructor uses the window's decor view as the root for all lookups.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;

public class MyUpdateActivity_ViewBinding implements Unbinder {
    private MyUpdateActivity target;

    private View view7f0a00f2;
    private View view7f0a0522;

    public MyUpdateActivity_ViewBinding(MyUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A required lookup throws IllegalStateException if an id is missing from source. Setup
     * therefore fails at once instead of leaving a field null.
     */
    public MyUpdateActivity_ViewBinding(final MyUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        // Both clickable views go to the same method with the tapped view, so onViewClicked must
        // switch on its id. The debouncing listener drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view7f0a00f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_coupon, "method 'onViewClicked'");
        view7f0a0522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyUpdateActivity target = this.target;
        // Clearing target first makes a second unbind throw, and the saved views are then used to
        // remove the listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.originalPrice = null;
        target.tips = null;

        view7f0a00f2.setOnClickListener(null);
        view7f0a00f2 = null;
        view7f0a0522.setOnClickListener(null);
        view7f0a0522 = null;
    }
}
