/*
 * Plays a video at a speed chosen on a ruler from 0.5 to 2 and saves a re-timed copy with ffmpeg.
 * initView reads the "videoPath" extra, builds the progress dialog, creates the player through
 * initVideo and loads an ad. The ruler writes the shared speed field and applies it to the live
 * player, and a new pick releases the player and rebuilds it at that same speed. Save asks for
 * confirmation and then calls speed(), which scales the video timestamps and the audio tempo by
 * the same factor on an io thread and closes the screen only after a successful save.
 */
package com.telralix.vfour.ui.mime.filter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.wpfsxys.msfbxd.R;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.view.RulerView;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.telralix.vfour.databinding.ActivityVideoSpeedBinding;
import com.telralix.vfour.utils.GlideEngine;
import com.telralix.vfour.utils.VTBStringUtils;
import com.telralix.vfour.utils.VTBTimeUtils;
import com.telralix.vfour.utils.VideoPlayer;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class VideoSpeedActivity extends WrapperBaseActivity<ActivityVideoSpeedBinding, BasePresenter>
    implements VideoPlayer.OnProgressUpdateListener {


  private VideoPlayer mVideoPlayer;
  private boolean isVideoPlaying;
  /**
   * Playback and output speed factor, where 1 is normal speed. The ruler sets it, and both
   * initVideo and the ffmpeg command read it.
   */
  private float speed = 1;
  private int mode = 1;
  /**
   * Path of the current video, taken from the intent and then replaced by each pick.
   */
  private String input;
  private FFmepgProgressDialog.Builder builder;
  private FFmepgProgressDialog dialog;

  /**
   * Stores the path under "videoPath", the key initView reads back.
   */
  public static void startActivity(Context context, String videoPath) {
    Intent intent = new Intent(context, VideoSpeedActivity.class);
    intent.putExtra("videoPath", videoPath);
    context.startActivity(intent);
  }

  @Override
  public void bindEvent() {
    binding.setOnClickListener(this::onClickCallback);
    // The ruler is limited to speeds from 0.5 to 2.
    binding.rulerView.setMinScale(0.5f);
    binding.rulerView.setMaxScale(2);
    binding.rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
      @Override
      public void onResultSelected(String result) {
        // The ruler's text is parsed as a float, so "1.5" gives 1.5. Text that is not a number
        // makes Float.valueOf throw.
        speed = Float.valueOf(result);
        mVideoPlayer.setSpeed(speed);
      }

      @Override
      public void onResultScrolled(String result) {

      }
    });
  }

  @Override
  public void initView() {
    initToolBar("视频变速");
    getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
    getToolBar().setBackground(null);
    getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
    input = getIntent().getStringExtra("videoPath");
    builder = new FFmepgProgressDialog.Builder(mContext);
    dialog = builder.create();
    initVideo();
    // Only loads an ad here; the save path calls speed() directly after confirmation.
    AdManager.getInstance().loadAd(this);
  }

  /**
   * This is called again after a new pick, and the caller releases the previous player first. The
   * new player takes the speed chosen on the ruler.
   */
  private void initVideo() {
    mVideoPlayer = new VideoPlayer(VideoSpeedActivity.this);
    binding.playerView.setPlayer(mVideoPlayer.getPlayer());
    mVideoPlayer.initMediaSource(VideoSpeedActivity.this, input);
    mVideoPlayer.setUpdateListener(VideoSpeedActivity.this);
    mVideoPlayer.setSpeed(speed);
    binding.playerView.setUseController(false);
  }


  @Override
  public void onClickCallback(View v) {
    switch (v.getId()) {
      case R.id.iv_play:
        playPause();
        break;
      case R.id.tv_add:
        PermissionUtil.requestPermissions(mContext, true, false, new PermissionUtil.OnPermissionCallback() {
          @Override
          public void onResult(boolean granted) {
            if (granted) {
              EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                  .onlyVideo()
                  .setCount(3)
                  .setVideoMinSecond(1)
                  .start(new SelectCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                      // Only the first picked video is used. The player is paused and its icon
                      // reset before it is released and rebuilt for the new input.
                      input = resultPhotos.get(0).path;
                      if (mVideoPlayer.isPlaying()) {
                        mVideoPlayer.play(!mVideoPlayer.isPlaying());
                        binding.ivPlay.
                            setImageResource(R.mipmap.icon_play_play);
                      }
                      mVideoPlayer.release();
                      initVideo();
                    }
                  });
            }
          }
        },Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        break;
      case R.id.tv_save:
        DialogUtil.showConfirmDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnConfirmListener() {
          @Override
          public void confirm() {
            speed();
          }

          @Override
          public void cancel() {

          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * Pauses the preview and reads speed and input at the moment it runs, so the saved file uses the
   * last ruler choice.
   */
  private void speed() {
    mVideoPlayer.play(false);
    Observable
        .just(1)
        .doOnNext(new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) throws Exception {
            String outputPath =
                FileUtil.getFolderPath(mContext, getString(R.string.file_name)) +
                    File.separator + "视频变速" + VTBTimeUtils.getNowDate() + ".mp4";
            // setpts=PTS/speed compresses the timestamps and atempo changes the audio by the same
            // factor. Example: speed 2 becomes PTS/2.000000 and atempo=2.000000, which halves the
            // duration. The [0:a] input means the source must contain an audio stream.
            String cmd = "ffmpeg -y -threads 5 -i %s "
                + "-filter_complex [0:v]setpts=PTS/%f[v];[0:a]atempo=%f[a] "
                + "-map [v] -map [a] -preset superfast %s";
            // speed fills both %f placeholders, and input and outputPath fill the two %s in order.
            String[] command = VTBStringUtils.getFFmpegCmd(cmd, input, speed, speed, outputPath);
            FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
            // Returning here skips ffmpeg and leaves the dialog up, so onComplete reports the
            // failure.
            if (command == null) {
              return;
            }
            // Blocks the io thread until ffmpeg exits, so onEnd is posted to the UI before
            // onComplete runs.
            ffmpegHandler.executeSync(command, new OnHandleListener() {
              @Override
              public void onBegin() {
                ThreadUtils.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    builder.setTitle("视频变速中");
                  }
                });
              }

              @Override
              public void onEnd(int resultCode, @NonNull String resultMsg) {
                ThreadUtils.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    dialog.dismiss();
                    // The toast, gallery update and finish happen only when ffmpeg ends with 0 and
                    // save returns true. Otherwise the dialog closes and the screen stays open.
                    if (resultCode == 0 && VTBStringUtils.save(mContext, outputPath)) {
                      ToastUtil.show("保存成功");
                      FileUtil.notifyGallery(mContext, outputPath);
                      VTBStringUtils.insert(mContext, outputPath);
                      finish();
                    }
                  }
                });
              }

              @Override
              public void onMsg(@NonNull String msg) {

              }

              @Override
              public void onProgress(int progress, int duration) {
                ThreadUtils.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    builder.setProgress(progress);
                  }
                });
              }
            });

          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Integer>() {
          @Override
          public void onSubscribe(@NonNull Disposable disposable) {
            // Shown on the main thread before the io work begins.
            dialog.show();
          }

          @Override
          public void onNext(@NonNull Integer integer) {

          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Reached when the doOnNext work throws; the dialog is closed and failure is shown.
            dialog.dismiss();
            ToastUtil.show("保存失败");
          }

          @Override
          public void onComplete() {
            // onEnd has dismissed the dialog by now; it still shows only when ffmpeg never ran.
            if (dialog.isShowing()) {
              dialog.dismiss();
              ToastUtil.show("保存失败");
            }
          }
        });
  }

  @Override
  public void onProgressUpdate(long currentPosition, long bufferedPosition, long duration) {

  }

  /**
   * Toggles playback and swaps the icon, showing play while paused and pause while playing. Before
   * resuming, it seeks to the current position.
   */
  private void playPause() {
    isVideoPlaying = !mVideoPlayer.isPlaying();
    if (mVideoPlayer.isPlaying()) {
      mVideoPlayer.play(!mVideoPlayer.isPlaying());
      binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
    } else {
      mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
      mVideoPlayer.play(!mVideoPlayer.isPlaying());
      binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the layout that the binding in bindEvent and initView refers to; ImmersionBar then
    // sets light status bar text.
    setDataBindingLayout(R.layout.activity_video_speed);
    ImmersionBar.with(this)
        .statusBarDarkFont(false)
        .init();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases whichever player initVideo created last.
    if (mVideoPlayer != null) {
      mVideoPlayer.release();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is swallowed on this screen
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onFirstTimeUpdate(long currentPosition, long bufferedPosition,
      long duration) {
  }
}
