/*
 * Clips its drawing to clipPath, which is rebuilt on each size change through buildClipPath.
 * Subclasses such as CircleImageView override buildClipPath to give another shape.
 */
package com.dralero.shuimu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is drawn clipped to a rectangle with rounded corners.
 */
public class RoundImageView extends AppCompatImageView {

    protected final Path clipPath = new Path();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius of 6 dp in pixels, e.g. 18 px at density 3.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without the reset each size change would add one more shape to the path.
        clipPath.reset();
        buildClipPath(w, h);
    }

    protected void buildClipPath(int w, int h) {
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring the saved count keeps the clip from affecting whatever is drawn on the canvas
        // afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
