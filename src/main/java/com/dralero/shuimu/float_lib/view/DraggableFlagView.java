/*
 * Draws the count as white centred text on a red pill and moves the view by translation while a
 * finger drags it. onMeasure sizes the pill from the text and onDraw paints it. onTouchEvent keeps
 * the press point in downX and downY, shifts the view on each move, and on release decides whether
 * to hide the view and call the listener.
 */
package com.dralero.shuimu.float_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A red badge with a count. It follows the finger when dragged; let go far enough from its place
 * it disappears and tells the listener, otherwise it springs back.
 */
public class DraggableFlagView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once; the sizes below are given in dp and multiplied by it.
     */
    private final float density;
    private String text = "";
    private OnDraggableFlagViewListener listener;
    private float downX;
    private float downY;

    public DraggableFlagView(Context context) {
        this(context, null);
    }

    public DraggableFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        // requestLayout is needed because the width depends on the text; invalidate alone would
        // redraw at the old size.
        requestLayout();
        invalidate();
    }

    public void setOnDraggableFlagViewListener(OnDraggableFlagViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (16 * density);
        // Height is 16dp and width is the text width plus 8dp, but never less than the height, so
        // one digit gives a circle. For example, at density 2 a 10px text gives max(32, 26) = 32
        // by 32.
        int width = (int) Math.max(height, textPaint.measureText(text) + 8 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, bgPaint);
        // ascent is negative and descent positive, so this baseline puts the text's vertical
        // middle on the view's middle.
        float baseline = h / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translation moves the view, which would
                // shift view-local coordinates under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                // The floating panel that holds the badge must not take the drag for itself.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real lift can dismiss, and only when the view is more than 60dp from its
                // rest position; a cancel always springs back. For example, at density 2 the limit
                // is 120px, so a drag of (90, 90), about 127px, dismisses.
                boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(getTranslationX(), getTranslationY()) > 60 * density;
                setTranslationX(0);
                setTranslationY(0);
                if (dismiss) {
                    setVisibility(GONE);
                    if (listener != null) {
                        listener.onFlagDismiss(this);
                    }
                }
                break;
        }
        return true;
    }

    public interface OnDraggableFlagViewListener {
        void onFlagDismiss(DraggableFlagView view);
    }
}
