/* Stand-in for JiaoZiVideoPlayer's JzvdStd (cn.jzvd, not served): Jzvd with the standard controls (poster, play/pause, title bar, seek bar and times, fullscreen, loading, retry). */
package cn.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralero.shuimu.R;

public class JzvdStd extends Jzvd implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public ImageView posterImageView;
    public ImageView startButton;
    public ImageView backButton;
    public ImageView fullscreenButton;
    public LinearLayout topContainer;
    public LinearLayout bottomContainer;
    public TextView titleTextView;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public TextView retryTextView;
    public SeekBar progressBar;
    public ProgressBar loadingProgressBar;
    public ProgressBar bottomProgressBar;

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        posterImageView = findViewById(R.id.jz_poster);
        startButton = findViewById(R.id.jz_start);
        backButton = findViewById(R.id.jz_back);
        fullscreenButton = findViewById(R.id.jz_fullscreen);
        topContainer = findViewById(R.id.jz_layout_top);
        bottomContainer = findViewById(R.id.jz_layout_bottom);
        titleTextView = findViewById(R.id.jz_title);
        currentTimeTextView = findViewById(R.id.jz_current);
        totalTimeTextView = findViewById(R.id.jz_total);
        retryTextView = findViewById(R.id.jz_retry);
        progressBar = findViewById(R.id.jz_seek_progress);
        loadingProgressBar = findViewById(R.id.jz_loading);
        bottomProgressBar = findViewById(R.id.jz_bottom_progress);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        retryTextView.setOnClickListener(this);
        setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        titleTextView.setText(jzDataSource.title);
    }

    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(bottomPro);
        retryTextView.setVisibility(retryLayout);
    }

    /** 播放键选中 = 正在放 */
    protected void updateStartImage() {
        startButton.setSelected(state == STATE_PLAYING);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        progressBar.setProgress(0);
        bottomProgressBar.setProgress(0);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
        totalTimeTextView.setText(JZUtils.stringForTime(0));
        updateStartImage();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    @Override
    public void onProgress(long position, long duration) {
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (!progressBar.isPressed()) {
            progressBar.setProgress(percent);
        }
        bottomProgressBar.setProgress(percent);
        currentTimeTextView.setText(JZUtils.stringForTime(position));
        totalTimeTextView.setText(JZUtils.stringForTime(duration));
    }

    @Override
    protected void gotoFullscreen(int orientation) {
        super.gotoFullscreen(orientation);
        fullscreenButton.setSelected(true);
    }

    @Override
    protected void gotoNormalScreen() {
        super.gotoNormalScreen();
        fullscreenButton.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            clickStart();
        } else if (v == backButton) {
            backPress();
        } else if (v == fullscreenButton) {
            if (screen == SCREEN_FULLSCREEN) {
                gotoNormalScreen();
            } else {
                gotoFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else if (v == retryTextView) {
            startVideo();
        } else if (v == this && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            // 点画面显示/收起控制栏，收起时底部留一条细进度
            int shown = bottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
            // Unlike JiaoZiVideoPlayer, which hides the bars again on a timer, this stub changes
            // them only on this tap.
            setAllControlsVisiblity(shown, shown, shown, INVISIBLE, INVISIBLE,
                    shown == VISIBLE ? INVISIBLE : VISIBLE, INVISIBLE);
        }
    }

    /** 拖动结束时跳到进度条（0-100）对应的位置；外面交来的进度条也用这里 */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            mediaInterface.seekTo(seekBar.getProgress() * getDuration() / 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
