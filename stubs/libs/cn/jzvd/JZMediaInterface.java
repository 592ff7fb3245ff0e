/* Stand-in for JiaoZiVideoPlayer's JZMediaInterface (cn.jzvd, not served): the media engine a Jzvd plays through. */
package cn.jzvd;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

/**
 * Jzvd 用 setUp 传入的类经 (Jzvd) 构造器反射创建引擎。引擎在 {@link #handler}（主线程）上
 * 回报 jzvd.onPrepared()、onCompletion()、onError(int)、onProgress(long, long)。
 */
public abstract class JZMediaInterface {
    public final Jzvd jzvd;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    /** 按 jzvd.jzDataSource 的当前地址开始缓冲，好了回报 onPrepared() */
    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setVolume(float volume);

    public abstract void setSpeed(float speed);

    /** 画面输出到的 Surface，null 为去掉 */
    public abstract void setSurface(Surface surface);
}
