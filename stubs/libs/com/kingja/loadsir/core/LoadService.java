/* Stand-in for LoadSir (com.kingja.loadsir, not served): shows a registered view or one of its state pages. */
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final FrameLayout holder;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        holder = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(holder, index, params);
        show(target);
    }

    /** Shows the page of that callback class in place of the registered view. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        View page = pages.get(callbackClass);
        if (page == null) {
            Callback callback;
            try {
                // Any callback class is made on first use, where LoadSir shows only callbacks
                // added to its builder and throws for others.
                callback = callbackClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(callbackClass.getName() + " needs a public no-argument constructor", e);
            }
            page = LayoutInflater.from(target.getContext()).inflate(callback.getLayoutId(), holder, false);
            // Each tap goes to the reload listener, skipping the library's onReloadEvent check.
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReloadListener.onReload(v);
                }
            });
            pages.put(callbackClass, page);
        }
        show(page);
    }

    /** Shows the registered view again. */
    public void showSuccess() {
        show(target);
    }

    private void show(View view) {
        if (view.getParent() != holder) {
            holder.removeAllViews();
            holder.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
