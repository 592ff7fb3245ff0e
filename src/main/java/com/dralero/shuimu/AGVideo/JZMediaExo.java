/*
 * Adapts ExoPlayer to the JiaoZi engine interface. prepare builds a player for the current URL,
 * the control methods pass straight through, and Player.Listener callbacks become the player
 * view's onPrepared, onCompletion, onError and onProgress calls. While ExoPlayer reports playing,
 * a task posted on the shared handler reports progress every 300 ms.
 */
package com.dralero.shuimu.AGVideo;

import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * 用 ExoPlayer 播放的引擎：准备好、播完、出错和播放进度回报给 Jzvd
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {
    /**
     * Milliseconds between progress reports while playing.
     */
    private static final long PROGRESS_INTERVAL = 300;

    private ExoPlayer exoPlayer;
    private boolean prepared;

    /**
     * Reschedules itself, so one post keeps it running until removeCallbacks stops it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            jzvd.onProgress(getCurrentPosition(), getDuration());
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // A new player is built on each prepare and gets its listener before prepare, so no state
        // change is missed.
        exoPlayer = new ExoPlayer.Builder(jzvd.getContext()).build();
        exoPlayer.addListener(this);
        exoPlayer.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.getCurrentUrl()));
        exoPlayer.prepare();
    }

    @Override
    public void start() {
        exoPlayer.play();
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        exoPlayer.seekTo(time);
    }

    @Override
    public void release() {
        // Stopped first so no queued report reads the player after it is released.
        handler.removeCallbacks(progressTask);
        exoPlayer.removeListener(this);
        exoPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = exoPlayer.getDuration();
        // TIME_UNSET while the length is unknown is reported as 0, which AGVideo.onProgress turns
        // into 0 percent.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    @Override
    public void setSpeed(float speed) {
        exoPlayer.setPlaybackSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // READY also returns after buffering or seeks. The flag lets only the first one count as
        // prepared, so onPrepared fires once per engine instance.
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            jzvd.onPrepared();
        } else if (playbackState == Player.STATE_ENDED) {
            jzvd.onCompletion();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Cleared first so repeated true callbacks never start a second loop.
        handler.removeCallbacks(progressTask);
        if (isPlaying) {
            handler.post(progressTask);
        } else {
            // One last report when playback stops, so outside bars show the paused position.
            jzvd.onProgress(getCurrentPosition(), getDuration());
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        jzvd.onError(error.errorCode);
    }
}
