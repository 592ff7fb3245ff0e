/* Stand-in for JiaoZiVideoPlayer's Jzvd (cn.jzvd, not served with OnVideoStateListener): a FrameLayout player that plays its data source through the engine given to setUp() on a TextureView. */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dralero.shuimu.R;

public abstract class Jzvd extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    public static final int SCREEN_TINY = 2;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_AUTO_COMPLETE = 4;
    public static final int STATE_ERROR = 5;

    /** 正在用的播放器（最近一次 startVideo 的） */
    public static Jzvd CURRENT_JZVD;
    public static long lastAutoFullscreenTime = 0;

    public int state = STATE_NORMAL;
    public int screen = SCREEN_NORMAL;
    public JZDataSource jzDataSource;
    public Class mediaInterfaceClass;
    public JZMediaInterface mediaInterface;
    /** 准备好后先跳到的位置（毫秒） */
    public long seekToInAdvance;
    public FrameLayout textureViewContainer;
    protected OnVideoStateListener onVideoStateListener;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;
    private int normalSystemUi;

    /** 播放状态回调：开始播放、暂停/继续（playWhenReady 为是否在播）、播完 */
    public interface OnVideoStateListener {
        void onStart();

        void onPause(boolean playWhenReady);

        void onEnd();
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutId(), this);
        textureViewContainer = findViewById(R.id.jz_surface_container);
    }

    protected abstract int getLayoutId();

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        onVideoStateListener = listener;
    }

    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        this.jzDataSource = jzDataSource;
        this.screen = screen;
        this.mediaInterfaceClass = mediaInterfaceClass;
        onStateNormal();
    }

    /** 停掉正在放的，新建引擎，挂上画面并开始准备 */
    public void startVideo() {
        releaseAllVideos();
        try {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mediaInterfaceClass, e);
        }
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        CURRENT_JZVD = this;
        onStatePreparing();
        mediaInterface.prepare();
    }

    /** 换一个数据源重新播放，准备好后跳到 seekToInAdvance 毫秒 */
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        this.jzDataSource = jzDataSource;
        startVideo();
        this.seekToInAdvance = seekToInAdvance;
    }

    /** 放/停：在放就暂停，暂停就继续，没在放就从头放 */
    protected void clickStart() {
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            goOnPlay();
        } else if (jzDataSource != null) {
            startVideo();
        }
    }

    protected void goOnPlay() {
        mediaInterface.start();
        onStatePlaying();
    }

    /** 放掉引擎和画面，回到未播放 */
    public void reset() {
        // Unlike JiaoZiVideoPlayer, this stub saves no play position and does not check for a null
        // engine, so calling reset() before startVideo() throws NullPointerException.
        mediaInterface.release();
        textureViewContainer.removeAllViews();
        seekToInAdvance = 0;
        onStateNormal();
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }

    /** 页面回来时继续放暂停着的视频 */
    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PAUSE) {
            CURRENT_JZVD.goOnPlay();
        }
    }

    /** 全屏时退出全屏并返回 true */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen == SCREEN_FULLSCREEN) {
            CURRENT_JZVD.gotoNormalScreen();
            return true;
        }
        return false;
    }

    /** 横屏全屏：x > 0 向左横放（正横屏），否则反向横屏 */
    public void autoFullscreen(float x) {
        gotoFullscreen(x > 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    public void autoQuitFullscreen() {
        gotoNormalScreen();
    }

    /** 从布局里移到窗口最上层铺满，隐藏状态栏，按 orientation 转屏 */
    protected void gotoFullscreen(int orientation) {
        Activity activity = (Activity) getContext();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalLayoutParams = getLayoutParams();
        normalParent.removeView(this);
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        normalSystemUi = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.setRequestedOrientation(orientation);
        screen = SCREEN_FULLSCREEN;
    }

    /** 放回原来的位置，竖屏 */
    protected void gotoNormalScreen() {
        Activity activity = (Activity) getContext();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(this);
        normalParent.addView(this, normalIndex, normalLayoutParams);
        decorView.setSystemUiVisibility(normalSystemUi);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        screen = SCREEN_NORMAL;
    }

    /** 在放或暂停时的播放位置（毫秒），否则 0 */
    public long getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            return mediaInterface.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        return mediaInterface == null ? 0 : mediaInterface.getDuration();
    }

    // ---- 引擎的回报 ----

    public void onPrepared() {
        // Only seekToInAdvance is applied here; with no saved position kept (see reset), a
        // restarted source plays from the start, where JiaoZiVideoPlayer by default resumes it.
        if (seekToInAdvance > 0) {
            mediaInterface.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        }
        mediaInterface.start();
        onStatePlaying();
        if (onVideoStateListener != null) {
            onVideoStateListener.onStart();
        }
    }

    public void onCompletion() {
        onStateAutoComplete();
    }

    public void onError(int what) {
        // JiaoZiVideoPlayer takes (what, extra), skips some codes and releases the engine; this
        // stub ignores the code, always enters the error state and keeps the engine.
        onStateError();
    }

    /** 播放中定时回报的位置和总长（毫秒） */
    public void onProgress(long position, long duration) {
    }

    // ---- 状态，子类在这里换控件 ----

    public void onStateNormal() {
        state = STATE_NORMAL;
        notifyPlayWhenReady(false);
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        notifyPlayWhenReady(true);
    }

    public void onStatePause() {
        state = STATE_PAUSE;
        notifyPlayWhenReady(false);
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
        if (onVideoStateListener != null) {
            onVideoStateListener.onEnd();
        }
        notifyPlayWhenReady(false);
    }

    public void onStateError() {
        state = STATE_ERROR;
        notifyPlayWhenReady(false);
    }

    private void notifyPlayWhenReady(boolean playWhenReady) {
        if (onVideoStateListener != null) {
            onVideoStateListener.onPause(playWhenReady);
        }
    }

    // ---- 画面 ----

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mediaInterface.setSurface(new Surface(surface));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mediaInterface.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
