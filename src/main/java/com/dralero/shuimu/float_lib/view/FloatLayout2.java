/*
 * A draggable floating panel. It inflates float_littlemonk_layout into itself and keeps the child
 * views it finds. It offers setters for the two text lines, the image and the badge count, and
 * getters for the seek bar and two image views. onTouchEvent moves the panel with the finger by
 * calling layout() on each MOVE, clamping the bounds to the display. On UP it writes the final
 * position into RelativeLayout.LayoutParams, so the position is held in the layout params and not
 * only in the last layout() call.
 */
package com.dralero.shuimu.float_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.ViewUtils;

public class FloatLayout2 extends FrameLayout {

    private final ImageView iv_zt;
    private final ImageView civ;
    private final ImageView iv_c;
    private final DraggableFlagView mDraggableFlagView;
    private Context mContext;
    public TextView tvTitle;
    public TextView tvTitle2;
    boolean isMove = false;
    private final SeekBar seekBar;


    public FloatLayout2(Context context) {
        this(context, null);
        // mContext is set only on this path; the two-argument constructor, which Android uses when
        // inflating from XML, leaves it null.
        mContext = context;
    }

    public FloatLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below can only find them after this line.
        LayoutInflater.from(context).inflate(R.layout.float_littlemonk_layout, this);
        iv_zt = findViewById(R.id.iv_zt);
        civ = findViewById(R.id.civ);
        iv_c = findViewById(R.id.iv_c);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle2 = findViewById(R.id.tv_message);
        mDraggableFlagView = findViewById(R.id.main_dfv);
        seekBar = findViewById(R.id.seek_progress);
        mDraggableFlagView.setOnDraggableFlagViewListener(new DraggableFlagView.OnDraggableFlagViewListener() {
            @Override
            public void onFlagDismiss(DraggableFlagView view) {
            }
        });

    }

    public SeekBar getSeekProgressView() {
        return seekBar;
    }

    public ImageView getZt() {
        return iv_zt;
    }

    /**
     * Touch point inside the panel at ACTION_DOWN. The panel follows the finger, so after each
     * MOVE the local touch point comes back near this value, and x - lastX is the step since the
     * last move. Example: press at local x 50 and slide 10 px; getX gives 60 and the shift is 10;
     * after layout() the finger is again at local 50.
     */
    private int lastX;
    private int lastY;
    private int mTouchStartX;
    private int moveX;
    private int mTouchStartY;


    int startDownX;
    int startDownY;
    /**
     * Bounds passed to the most recent layout() call during a drag, after clamping.
     */
    int left;
    int top;
    int right;
    int bottom;

    private boolean isclick;
    private long startTime;
    private long endTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getX and getY are relative to this view; getRawX and getRawY below are screen
        // coordinates.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int width, height;
        // note: "height" holds the display width and "width" the display height
        height = DisplayUtils.getDisplayWidth(BaseApplication.getInstance());
        width = DisplayUtils.getDisplayHeight(BaseApplication.getInstance());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = x;
                lastY = y;
                //设置起始点位置
                startDownX = (int) event.getRawX();
                startDownY = (int) event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int parentX = x - lastX;
                int parentY = y - lastY;
                Log.e("taglayout:", "Left" + (getLeft() + parentX) + "Top" + (getTop() + parentY) + "Right" + (getRight() + parentX) + "Bottom" + (getBottom() + parentY));
                int maxWidth = getWidth();
                int maxHeight = getHeight();
                int l = getLeft() + parentX;
                int t = getTop() + parentY;
                int r = getRight() + parentX;
                int b = getBottom() + parentY;
                // Each clamp keeps the view's size, since l/r and t/b shift together. Example with
                // display width 1080 and a 200x100 view: the clamp starts once the right edge
                // passes 1080, then r=1080 and l=880.
                if (getLeft() + parentX < 0) {
                    l = 0;//left
                    r = maxWidth;
                } else if (getRight() + parentX > height) {
                    r = height;
                    l = r - maxWidth;
                }

                // A panel dragged above the top edge is pinned at top 0, and its bottom becomes
                // its own height, so its size is unchanged.
                if (getTop() + parentY < 0) {
                    t = 0;
                    b = maxHeight;
                } else if (getBottom() + parentY > width - maxHeight) {
                    b = width - maxHeight;
                    t = b - maxHeight;
                }
                left = l;
                top = t;
                right = r;
                bottom = b;
                layout(l, t, r, b);
                break;
            }
            case MotionEvent.ACTION_UP:
                // Anchors the panel to the parent's right edge. The setMargins call gives the
                // right margin as the gap between the panel's right edge and the display width.
                // Example: a right edge at 880 on a 1080-wide display gives a right margin of 200,
                // with the top margin equal to the panel's top.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.leftMargin = getLeft();
                layoutParams.topMargin = getTop();
                layoutParams.width = getWidth();
                layoutParams.height = getHeight();
                layoutParams.setMargins(0, getTop(), height - getRight(), getHeight());
                this.setLayoutParams(layoutParams);
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the MOVE and UP events of the gesture
        // coming to this view.
        return true;
    }


    public void setParams(WindowManager.LayoutParams params) {
    }

    public void setDragFlagViewVisibility(int visibility) {
        mDraggableFlagView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle2(String title) {
        tvTitle2.setText(title);
    }

    public void setImg(String url) {
        ViewUtils.loadImage(BaseApplication.getInstance(), url, civ);
    }

    public void setDragFlagViewText(int count) {
        // The count is shown as its decimal text, e.g. 3 becomes "3".
        mDraggableFlagView.setText("" + count);
    }

    public ImageView getClose() {
        return iv_c;
    }
}
