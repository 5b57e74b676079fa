/*
 * onCreate reads the path, gives both SeekBars one shared listener and starts the player. The
 * bars, the time labels and every seek follow startMs and endMs, which onStartChanged and
 * onEndChanged keep at least MIN_CLIP apart. setDuration resets the selection to the whole video,
 * first from the intent and again from the player's first update when the intent gave 0. save
 * builds an ffmpeg argv and runs cut on an io thread, then hands the result code to onCutEnd on
 * the main thread. updatingBars keeps bar moves made from code from looping back into the
 * handlers.
 */
package com.example.videoedit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.wpfsxys.msfbxd.R;

import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.telralix.vfour.utils.VTBTimeUtils;
import com.telralix.vfour.utils.VideoPlayer;
import com.viterbi.common.utils.FileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

/**
 * 视频剪辑: plays the video given by the extra "videoPath" (with its length in ms in "duration"),
 * lets the user choose the part to keep with two SeekBars and cuts it with ffmpeg. A saved cut
 * is returned as RESULT_OK with the new file in the extra "videoPath"; leaving without saving
 * returns RESULT_CANCELED.
 */
public class VideoEditActivity extends AppCompatActivity
        implements VideoPlayer.OnProgressUpdateListener, View.OnClickListener {

    /** 最短片段 (ms) */
    private static final long MIN_CLIP = 100;

    private PlayerView playerView;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvLength;
    private TextView tvPlay;
    private SeekBar sbStart;
    private SeekBar sbEnd;

    /**
     * Released and set to null in onDestroy; the posted progress lambdas check for null so they do
     * nothing after that.
     */
    private VideoPlayer videoPlayer;
    private String videoPath;
    /**
     * Video length in ms, never negative; it is 0 until the intent or the player supplies it.
     */
    private long duration;
    /**
     * Clip bounds in ms with 0 <= startMs and endMs <= duration; when duration >= MIN_CLIP the two
     * stay at least MIN_CLIP apart.
     */
    private long startMs;
    private long endMs;
    /** True while the bars are moved from code, so their listeners ignore it. */
    private boolean updatingBars;

    /**
     * Kept so save and cut can reset the title and update the progress of the one dialog built in
     * onCreate.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Non-null and not disposed while a cut runs, which makes save ignore repeat taps.
     */
    private Disposable saveTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        // Set up front, so every exit, including the back key and the empty-path finish, reports a
        // cancel unless onCutEnd replaces it.
        setResult(RESULT_CANCELED);

        videoPath = getIntent().getStringExtra("videoPath");
        playerView = findViewById(R.id.ve_player_view);
        tvStart = findViewById(R.id.ve_tv_start);
        tvEnd = findViewById(R.id.ve_tv_end);
        tvLength = findViewById(R.id.ve_tv_length);
        tvPlay = findViewById(R.id.ve_tv_play);
        sbStart = findViewById(R.id.ve_sb_start);
        sbEnd = findViewById(R.id.ve_sb_end);
        findViewById(R.id.ve_iv_back).setOnClickListener(this);
        findViewById(R.id.ve_tv_save).setOnClickListener(this);
        tvPlay.setOnClickListener(this);
        playerView.setOnClickListener(this);

        // With no path the activity finishes before the dialog and player are made, so both stay
        // null; onPause and onDestroy check for that.
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        SeekBar.OnSeekBarChangeListener barListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setMax and setProgress in setDuration and syncBars also fire this callback;
                // without the flag they would re-enter the handlers and seek the player.
                if (updatingBars) {
                    return;
                }
                // One listener serves both bars, and any bar other than sbStart is treated as the
                // end bar.
                if (seekBar == sbStart) {
                    onStartChanged(progress);
                } else {
                    onEndChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbStart.setOnSeekBarChangeListener(barListener);
        sbEnd.setOnSeekBarChangeListener(barListener);
        // Photo.duration may be 0 when the album did not know it: the player's duration is used then.
        setDuration(getIntent().getLongExtra("duration", 0));

        builder = new FFmepgProgressDialog.Builder(this);
        dialog = builder.setTitle("视频剪辑中").setProgress(0).create();

        videoPlayer = new VideoPlayer(this);
        playerView.setPlayer(videoPlayer.getPlayer());
        playerView.setUseController(false);
        videoPlayer.initMediaSource(this, videoPath);
        videoPlayer.setUpdateListener(this);
    }

    /** 设置视频时长, 默认保留整段 */
    private void setDuration(long ms) {
        // Negative input becomes 0. Example: 5000 gives both bars a max of 5000 with the selection
        // 0..5000, while 80 disables the bars because a clip needs 100 ms.
        duration = Math.max(0, ms);
        startMs = 0;
        endMs = duration;
        boolean usable = duration >= MIN_CLIP;
        sbStart.setEnabled(usable);
        sbEnd.setEnabled(usable);
        // setMax can clamp the current progress and fire the listener, and the flag stops that
        // from changing startMs or endMs.
        updatingBars = true;
        sbStart.setMax((int) duration);
        sbEnd.setMax((int) duration);
        updatingBars = false;
        syncBars();
    }

    private void onStartChanged(int progress) {
        // Start is held in [0, duration - MIN_CLIP], and the end is pushed right if the gap falls
        // below MIN_CLIP. Example: duration 5000 and end 3000, start dragged to 4980 gives start
        // 4900 and end 5000.
        startMs = Math.max(0, Math.min(progress, duration - MIN_CLIP));
        if (endMs < startMs + MIN_CLIP) {
            endMs = Math.min(duration, startMs + MIN_CLIP);
        }
        syncBars();
        // Playback stops and the player shows the frame at the new start, so the user sees the
        // bound being chosen.
        pause();
        videoPlayer.seekTo(startMs);
    }

    private void onEndChanged(int progress) {
        // End is held in [MIN_CLIP, duration], and the start is pulled left if needed. Example:
        // duration 5000 and start 2000, end dragged to 2050 keeps end 2050 and moves start to
        // 1950.
        endMs = Math.max(MIN_CLIP, Math.min(progress, duration));
        if (startMs > endMs - MIN_CLIP) {
            startMs = Math.max(0, endMs - MIN_CLIP);
        }
        syncBars();
        pause();
        videoPlayer.seekTo(endMs);
    }

    /** Puts both bars at the chosen times and shows them as text. */
    private void syncBars() {
        // The flag around setProgress stops these moves made from code from calling onStartChanged
        // or onEndChanged again.
        updatingBars = true;
        sbStart.setProgress((int) startMs);
        sbEnd.setProgress((int) endMs);
        updatingBars = false;
        tvStart.setText(formatTime(startMs));
        tvEnd.setText(formatTime(endMs));
        tvLength.setText("已选 " + formatTime(endMs - startMs));
    }

    private static String formatTime(long ms) {
        // Shows minutes, seconds and tenths, and minutes do not wrap at 60. Example: 75430 ms
        // gives 01:15.4.
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }

    private static String seconds(long ms) {
        // Seconds to the millisecond for ffmpeg. Example: 1500 gives 1.500. Locale.US keeps the
        // decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ve_iv_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.ve_tv_save) {
            save();
        } else if (id == R.id.ve_tv_play || id == R.id.ve_player_view) {
            playPause();
        }
    }

    /** 只播放选中的片段 */
    private void playPause() {
        if (videoPlayer.isPlaying()) {
            pause();
            return;
        }
        // Play restarts from startMs when the playhead is before the clip or within MIN_CLIP/2 (50
        // ms) of its end. Example: with a clip of 1000..3000, position 2960 seeks to 1000, while
        // position 2000 resumes in place.
        long position = videoPlayer.getPlayer().getCurrentPosition();
        if (position < startMs || position >= endMs - MIN_CLIP / 2) {
            videoPlayer.seekTo(startMs);
        }
        videoPlayer.play(true);
        tvPlay.setText("暂停");
    }

    private void pause() {
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.play(false);
        }
        // The label goes back to 播放 even when nothing was playing.
        tvPlay.setText("播放");
    }

    @Override
    public void onProgressUpdate(long currentPosition, long bufferedPosition, long duration) {
        // The work is posted to the UI thread, where videoPlayer may already be null after
        // onDestroy. While playing, reaching endMs pauses and rewinds to startMs, so only the
        // selection plays; otherwise the label is kept at 播放.
        runOnUiThread(() -> {
            if (videoPlayer == null) {
                return;
            }
            if (videoPlayer.isPlaying() && currentPosition >= endMs) {
                pause();
                videoPlayer.seekTo(startMs);
            } else if (!videoPlayer.isPlaying()) {
                tvPlay.setText("播放");
            }
        });
    }

    @Override
    public void onFirstTimeUpdate(long currentPosition, long bufferedPosition, long duration) {
        runOnUiThread(() -> {
            // this.duration is the field and duration is the player's value. The player's length
            // is used only when the intent gave none, and it resets the selection to the whole
            // video.
            if (this.duration <= 0 && duration > 0) {
                setDuration(duration);
            }
        });
    }

    /**
     * Cuts [startMs, endMs) into a new MP4 on an io thread. The cut is re-encoded so it starts and
     * ends exactly at the chosen times. The argv is built as an array (not split on spaces) so
     * paths with spaces work.
     */
    private void save() {
        if (saveTask != null && !saveTask.isDisposed()) {
            return;
        }
        // A video or selection that is too short is refused before any folder or file is made.
        if (duration < MIN_CLIP || endMs - startMs < MIN_CLIP) {
            Toast.makeText(this, "请先选择要保留的片段", Toast.LENGTH_SHORT).show();
            return;
        }
        pause();
        File dir = new File(FileUtil.getFolderPath(this, "clip"));
        dir.mkdirs();
        // The name carries the current date text from VTBTimeUtils.getNowDate(), and -y lets
        // ffmpeg overwrite a file of the same name.
        final String outputPath = new File(dir, "视频剪辑" + VTBTimeUtils.getNowDate() + ".mp4").getAbsolutePath();
        // Placing -ss before -i seeks the input to the start, and -t limits the output to the clip
        // length. Example: start 1500 and end 4000 give -ss 1.500 -t 2.500.
        final String[] argv = {"ffmpeg", "-y", "-ss", seconds(startMs), "-i", videoPath,
                "-t", seconds(endMs - startMs), "-c:v", "libx264", "-preset", "superfast",
                "-pix_fmt", "yuv420p", "-c:a", "aac", outputPath};

        builder.setTitle("视频剪辑中").setProgress(0);
        dialog.show();
        // The length is read here on the main thread, before the io work starts, and cut uses this
        // value for progress even if the bars move later.
        final long clipMs = endMs - startMs;
        // An exception thrown by cut becomes code -1, so onCutEnd treats it like a failed run.
        saveTask = Observable.fromCallable(() -> cut(argv, clipMs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> onCutEnd(code, outputPath), e -> onCutEnd(-1, outputPath));
    }

    /** Runs ffmpeg (blocking) and gives its result code, 0 = success. */
    private int cut(String[] argv, long clipMs) {
        // A one-element array lets the anonymous listener store the code. It stays -1 if onEnd
        // never fires, and executeSync holds this io thread until the run ends.
        final int[] result = {-1};
        new FFmpegHandler(null).executeSync(argv, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                // progress is a share of the whole input (duration ms); the output is only the clip
                int percent = duration > 0 ? (int) Math.min(100, (long) progress * duration / clipMs) : progress;
                // This callback runs on the io thread, so the dialog is updated through the UI
                // thread.
                runOnUiThread(() -> builder.setProgress(percent));
            }

            @Override
            public void onEnd(int resultCode, String msg) {
                result[0] = resultCode;
            }
        });
        return result[0];
    }

    private void onCutEnd(int code, String outputPath) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        File out = new File(outputPath);
        // Success needs code 0 and a non-empty output file. Otherwise whatever ffmpeg left is
        // deleted and the activity stays open, so the user can save again.
        if (code == 0 && out.isFile() && out.length() > 0) {
            Intent data = new Intent();
            data.putExtra("videoPath", outputPath);
            setResult(RESULT_OK, data);
            finish();
        } else {
            out.delete();
            Toast.makeText(this, "剪辑失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending result, so onCutEnd does not run on the destroyed activity.
        if (saveTask != null) {
            saveTask.dispose();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (videoPlayer != null) {
            // Nulled after release, so progress lambdas queued earlier return at their null check.
            videoPlayer.release();
            videoPlayer = null;
        }
    }
}
