/*
 * Wraps one ExoPlayer for one media source. initMediaSource starts a main-thread loop that runs
 * every TICK_MS until release. Each tick reports progress to the listener once a duration is
 * known. The first such report also calls onFirstTimeUpdate.
 */
package com.telralix.vfour.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import java.io.File;

/**
 * ExoPlayer 的简单封装：播放本地文件或 http(s) 链接，准备好后每 200 ms 在主线程回调一次进度。
 */
public class VideoPlayer {

    private static final long TICK_MS = 200;

    private final ExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressUpdateListener listener;
    /**
     * Reset for each new source, so onFirstTimeUpdate fires once per source.
     */
    private boolean firstTimeDone;
    /**
     * The tick loop keeps going while this flag is true, whether or not playback is paused.
     */
    private boolean ticking;

    /**
     * It re-posts itself after each run. Clearing ticking ends the loop at the next run, even if a
     * post is already queued.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!ticking) {
                return;
            }
            dispatchProgress();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public VideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /**
     * 本地路径转成 file uri，带协议的（http、https、content、file）原样解析。
     */
    public void initMediaSource(Context context, String pathOrUrl) {
        Uri uri;
        // Anything with a scheme separator, or a content: prefix, is parsed as a uri; everything
        // else is taken as a file path.
        if (pathOrUrl.contains("://") || pathOrUrl.startsWith("content:")) {
            uri = Uri.parse(pathOrUrl);
        } else {
            uri = Uri.fromFile(new File(pathOrUrl));
        }
        firstTimeDone = false;
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        startTicking();
    }

    /**
     * true 播放，false 暂停；已播完时从头播放。
     */
    public void play(boolean play) {
        // Without seeking to 0, play would do nothing on a player that has reached the end.
        if (play && player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.setPlayWhenReady(play);
    }

    /**
     * 按用户意图算：要求播放且未播完、未停止即为播放中（缓冲时也算）。
     */
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        // Follows the play request, not actual output: a buffering player that was asked to play
        // counts as playing.
        return player.getPlayWhenReady() && state != Player.STATE_ENDED && state != Player.STATE_IDLE;
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void setSpeed(float speed) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    public void setUpdateListener(OnProgressUpdateListener listener) {
        this.listener = listener;
    }

    public void release() {
        // The flag is cleared and the queued tick removed before the player is released, so no
        // tick reads a released player.
        ticking = false;
        handler.removeCallbacks(tick);
        listener = null;
        player.release();
    }

    private void startTicking() {
        ticking = true;
        // Removing any pending tick first means repeated initMediaSource calls still leave only
        // one loop.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void dispatchProgress() {
        if (listener == null || player.getPlaybackState() == Player.STATE_IDLE) {
            return;
        }
        long duration = player.getDuration();
        long current = player.getCurrentPosition();
        long buffered = player.getBufferedPosition();
        // No duration yet, for example while preparing, means nothing is reported.
        if (duration == C.TIME_UNSET) {
            return;
        }
        if (!firstTimeDone) {
            firstTimeDone = true;
            listener.onFirstTimeUpdate(current, buffered, duration);
            // The listener may call release inside onFirstTimeUpdate, which clears it; this check
            // avoids calling a null listener.
            if (listener == null) {
                return;
            }
        }
        listener.onProgressUpdate(current, buffered, duration);
    }

    public interface OnProgressUpdateListener {
        void onProgressUpdate(long currentPosition, long bufferedPosition, long duration);

        /**
         * 第一次拿到时长时回调一次。
         */
        void onFirstTimeUpdate(long currentPosition, long bufferedPosition, long duration);
    }
}
