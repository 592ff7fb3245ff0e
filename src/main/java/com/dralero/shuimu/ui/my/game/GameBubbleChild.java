/*
 * A bubble view that inflates game_bubble_child into itself and drifts it endlessly up and down
 * and sideways, with a path and a start delay chosen by type. Its animation starts after type*500
 * ms, is cancelled on detach, and is restarted on reattach.
 */
package com.dralero.shuimu.ui.my.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.dralero.shuimu.R;

public class GameBubbleChild extends FrameLayout {
    /**
     * Length in ms of one drift cycle along each axis.
     */
    private long ANIMATION_TIME = 4000;

    public GameBubbleChild(Context context,int type, int num) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.game_bubble_child, this);
        anim(view, type,num);
    }

    public GameBubbleChild(Context context,int type, int num, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.game_bubble_child, this);
        anim(view, type,num);
    }

    AnimatorSet animatorSet;

    private void anim(View view,int type, int num) {
        view.setVisibility(VISIBLE);
        animatorSet = new AnimatorSet();
        Interpolator interpolator = new LinearInterpolator();
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "alpha", 1f,0.3f,1f).setDuration(ANIMATION_TIME);
        animator3.setInterpolator(interpolator);
        //垂直
        int[] xx = new int[]{5, 6, 7, 8, 4, 9};
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", 0, xx[type]*5, -1);
        animator1.setDuration(ANIMATION_TIME);
        // -1 repeats forever, so the set ends only when cancelled.
        animator1.setRepeatCount(-1);
        animator1.setInterpolator(new LinearInterpolator());

        //水平
        int[] xxx = new int[]{5, 6, -2, 8, -4, 9};
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationX", 0, 1+xxx[type], -1);
        animator2.setDuration(ANIMATION_TIME);
        animator2.setRepeatCount(-1);
        animator2.setInterpolator(new LinearInterpolator());

        animator2.setInterpolator(interpolator);

        animatorSet.playTogether(animator1, animator2);
        // Staggers the bubbles: type 3 starts after 1500 ms. The Handler belongs to the thread
        // that constructs the view.
        handler.postDelayed(runnable, type*500);
    }

    Handler handler = new Handler();

    /**
     * The activity must implement View.OnClickListener, or the cast throws.
     */
    public void childOnClick(Activity listener) {
        setOnClickListener((View.OnClickListener) listener);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            animatorSet.start();
        }
    };

    /**
     * Starts the set at once, without the type delay.
     */
    public void startAnim(){
        try{
            animatorSet.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean stoppedOnDetach;

    /**
     * Restarts the set only if a detach stopped it, and then without the type delay.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stoppedOnDetach) {
            stoppedOnDetach = false;
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes a delayed start that is still pending, so a bubble detached early does not start
        // after it has left the window.
        handler.removeCallbacks(runnable);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        stoppedOnDetach = true;
        super.onDetachedFromWindow();
    }
}
