/*
 * Lays out every adapter item on each layout pass, with no recycling of rows that are off screen,
 * and scrolls by shifting all children. onLayoutChildren places the items in wrapping rows from a
 * zero scroll position, records contentHeight, and then applies scrollOffset again.
 * scrollVerticallyBy reads contentHeight and moves scrollOffset, so the two methods share both
 * fields.
 */
package com.dralero.shuimu.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Places the items left to right and wraps them onto a new line when the next one no longer fits
 * (tag lists such as search history). All items are laid out; the list scrolls vertically when
 * they are taller than the view.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int scrollOffset;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detached views go to the scrap, so getViewForPosition can hand the same views back
        // instead of inflating new ones.
        detachAndScrapAttachedViews(recycler);
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The sizes include decorations and margins, so the box passed to
            // layoutDecoratedWithMargins is the whole space the item takes.
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        // Clamps the old offset when the content has shrunk. Example: content 800 and view 500
        // give a maximum of 300, so a saved offset of 400 becomes 300.
        scrollOffset = Math.min(scrollOffset, Math.max(0, contentHeight - getHeight()));
        // The items were placed as if unscrolled; this shifts them up to the kept offset.
        offsetChildrenVertical(-scrollOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 tells RecyclerView that no scroll was used up.
        if (contentHeight <= getHeight()) {
            return 0;
        }
        // Clamps the move between 0 and contentHeight - getHeight(). Example: offset 250 and
        // maximum 300: dy 100 gives 50, dy -400 gives -250.
        int delta = Math.max(-scrollOffset, Math.min(dy, contentHeight - getHeight() - scrollOffset));
        scrollOffset += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
