package com.dralero.shuimu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dralero.shuimu.R;

import java.util.LinkedList;

/**
 * Draws the latest recorded samples as vertical bars around the middle line, newest at the right,
 * scrolling left as samples come in. addData may be called from the recording thread.
 */
public class WaveView extends View {

    private final LinkedList<Short> samples = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float step;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        step = 2 * context.getResources().getDisplayMetrics().density;
        paint.setColor(context.getResources().getColor(R.color.colorPrimary));
        paint.setStrokeWidth(step / 2);
    }

    public void addData(short data) {
        synchronized (samples) {
            samples.addLast(data);
            while (samples.size() > Math.max(1, (int) (getWidth() / step))) {
                samples.removeFirst();
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        synchronized (samples) {
            float x = getWidth() - samples.size() * step;
            for (short s : samples) {
                float h = Math.max(1, Math.abs(s) * mid / Short.MAX_VALUE);
                canvas.drawLine(x, mid - h, x, mid + h, paint);
                x += step;
            }
        }
    }
}
