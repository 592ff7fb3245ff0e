/*
 * Extends the JiaoZi standard player with extra top-bar and bottom-bar buttons, forwarding their
 * clicks to one JzVideoListener. It also mirrors playback onto seek bars, time labels and play
 * buttons that live outside the player. Pages hand those outside views in through
 * setAudioSeekProgress and setBut. From then on, onProgress pushes the position into them and
 * updateStartImage keeps their selected state in step. Taps on the outside play buttons go through
 * clickStart like the player's own, so clickPlayOrPause records the user's choice and goOnPlay
 * honors it.
 */
package com.dralero.shuimu.AGVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralero.shuimu.R;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

/**
 * 课程播放器：标准控件之外有倍速、选集、投屏、下一集，
 * 还带动页面外的音频进度条、时间和播放键（页面的和悬浮窗的）
 */
public class AGVideo extends JzvdStd {
    /** 用户点了暂停为 true，点了播放为 false；为 true 时回到页面不自动续播 */
    public boolean clickPlayOrPause;

    /**
     * Receives every forwarded click. It must be set before any forwarded button can be tapped,
     * because onClick calls it directly.
     */
    private JzVideoListener jzVideoListener;
    private TextView speedTextView;
    private TextView selectPartsTextView;
    private ImageView throwingScreenButton;
    private ImageView nextButton;

    private SeekBar floatSeekBar;
    private ImageView floatPlayButton;
    private SeekBar audioSeekBar;
    private TextView audioStartTime;
    private TextView audioEndTime;
    private TextView courseSize;
    private ImageView audioPlayButton;

    public interface JzVideoListener {
        void nextClick();

        void backClick();

        void throwingScreenClick();

        void selectPartsClick();

        void speedClick();
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The top layout is attached into topContainer, so the three lookups below find its views
        // through this player's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.ag_video_top, topContainer, true);
        speedTextView = findViewById(R.id.ag_speed);
        selectPartsTextView = findViewById(R.id.ag_select_parts);
        throwingScreenButton = findViewById(R.id.ag_throwing_screen);
        // Inflated with attach false and then inserted at index 0, so the next button becomes the
        // first child of the bottom bar instead of the last.
        nextButton = (ImageView) LayoutInflater.from(context).inflate(R.layout.ag_video_next, bottomContainer, false);
        bottomContainer.addView(nextButton, 0);
        // All four buttons report to this view's onClick, which routes them to the listener.
        speedTextView.setOnClickListener(this);
        selectPartsTextView.setOnClickListener(this);
        throwingScreenButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public void setJzVideoListener(JzVideoListener listener) {
        jzVideoListener = listener;
    }

    /** 悬浮窗的进度条 */
    public void setAudioSeekProgress(SeekBar seekBar) {
        floatSeekBar = seekBar;
        // A 0–100 scale matches the percent that onProgress writes, and the player itself receives
        // this bar's drag events.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** 音频页的进度条、已播时间、总时间和时长 */
    public void setAudioSeekProgress(SeekBar seekBar, TextView startTime, TextView endTime, TextView size) {
        audioSeekBar = seekBar;
        audioStartTime = startTime;
        audioEndTime = endTime;
        courseSize = size;
        // Same 0–100 scale as the floating bar, so one percent value from onProgress fits both.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** 悬浮窗的播放键 */
    public void setBut(ImageView play) {
        floatPlayButton = play;
        play.setOnClickListener(this);
        // Syncs the new button to the current state at once instead of waiting for the next state
        // change.
        updateStartImage();
    }

    /** 音频页的上一节、播放、收藏：只接管播放键，上一节和收藏由页面自己处理 */
    public void setBut(ImageView last, ImageView play, ImageView keep) {
        audioPlayButton = play;
        play.setOnClickListener(this);
        // Only the play button is stored; the other two arguments are not touched here.
        updateStartImage();
    }

    /** 还有没有下一集：没有时下一集键变暗 */
    public void changeNextBottonUi(boolean hasNext) {
        // Only dims the button; it stays clickable and nextClick still fires.
        nextButton.setAlpha(hasNext ? 1f : 0.4f);
    }

    public void speedChange(float speed) {
        // For example, 1.0 shows the plain label and 1.5 shows "1.5X".
        speedTextView.setText(speed == 1f ? "倍速" : speed + "X");
    }

    @Override
    protected void updateStartImage() {
        // After the player's own icon is updated, each attached outside button is marked selected
        // exactly while state is STATE_PLAYING.
        super.updateStartImage();
        if (floatPlayButton != null) {
            floatPlayButton.setSelected(state == STATE_PLAYING);
        }
        if (audioPlayButton != null) {
            audioPlayButton.setSelected(state == STATE_PLAYING);
        }
    }

    @Override
    public void onProgress(long position, long duration) {
        super.onProgress(position, duration);
        // Percent of duration: 30000 ms of 120000 ms gives 25. An unknown or zero duration gives 0
        // instead of dividing by zero.
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        // A bar the user is pressing is left alone so the drag is not overwritten.
        if (floatSeekBar != null && !floatSeekBar.isPressed()) {
            floatSeekBar.setProgress(percent);
        }
        if (audioSeekBar != null) {
            if (!audioSeekBar.isPressed()) {
                audioSeekBar.setProgress(percent);
            }
            // The three labels are set by the same setter as the audio bar, so they are non-null
            // whenever it is.
            audioStartTime.setText(JZUtils.stringForTime(position));
            audioEndTime.setText(JZUtils.stringForTime(duration));
            courseSize.setText(JZUtils.stringForTime2((int) duration));
        }
    }

    @Override
    protected void clickStart() {
        // Read before super toggles the state: if it was playing, this click pauses, so the flag
        // becomes true.
        clickPlayOrPause = state == STATE_PLAYING;
        super.clickStart();
    }

    @Override
    protected void goOnPlay() {
        // After a user pause, the player stays paused when asked to resume. A pause the user did
        // not make leaves the flag false, and the resume proceeds.
        if (!clickPlayOrPause) {
            super.goOnPlay();
        }
    }

    @Override
    public void onClick(View v) {
        // Identity checks; both outside play buttons share the player's own start toggle.
        if (v == floatPlayButton || v == audioPlayButton) {
            clickStart();
        } else if (v == backButton) {
            // The back button goes to the listener instead of super.onClick.
            jzVideoListener.backClick();
        } else if (v == speedTextView) {
            jzVideoListener.speedClick();
        } else if (v == selectPartsTextView) {
            jzVideoListener.selectPartsClick();
        } else if (v == throwingScreenButton) {
            jzVideoListener.throwingScreenClick();
        } else if (v == nextButton) {
            jzVideoListener.nextClick();
        } else {
            super.onClick(v);
        }
    }
}
