/*
 * Draws solid-colour dividers in a RecyclerView. getItemOffsets reserves a gap after each child,
 * and onDraw paints that same rectangle. Both take the direction from isVertical, so they always
 * agree.
 */
package com.dralero.shuimu.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of one colour between the items of a linear list: dividerHeight pixels under each item
 * of a vertical list, dividerWidth pixels after each item of a horizontal one.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final ColorDrawable divider;
    private final int dividerWidth;
    private final int dividerHeight;

    public DefaultItemDecoration(int color, int dividerWidth, int dividerHeight) {
        this.divider = new ColorDrawable(color);
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // No layout manager, or one that is not a LinearLayoutManager, counts as vertical.
        // GridLayoutManager extends LinearLayoutManager, so it follows its own orientation.
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isVertical(parent)) {
            // Every item gets the gap, the last included, so the list also ends with a divider.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerWidth, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical) {
                // The rectangle spans the child's width from its bottom edge down. For example, a
                // child ending at y 120 with dividerHeight 2 fills 120 to 122.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight);
            } else {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom());
            }
            divider.draw(c);
        }
    }
}
