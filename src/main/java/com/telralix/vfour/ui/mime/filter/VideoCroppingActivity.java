/*
 * Lets the user draw a crop rectangle over a playing video and writes only that region to a new
 * mp4 with ffmpeg. initView builds the progress dialog and hands the intent's "path" extra to
 * initPlayer, which checks the file, attaches a VideoPlayer to the crop view and passes the frame
 * size and rotation to it. The radio group frees or locks the rectangle's aspect ratio. The add
 * button swaps in a picked video by releasing and rebuilding the player, and save shows an ad and
 * then runs cutVideo, which runs ffmpeg on an io thread, feeds progress into the shared dialog and
 * finishes the screen after a successful save.
 */
package com.telralix.vfour.ui.mime.filter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.wpfsxys.msfbxd.R;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.telralix.vfour.databinding.ActivityVideoCroppingBinding;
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

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoCroppingActivity extends WrapperBaseActivity<ActivityVideoCroppingBinding, BasePresenter>
    implements VideoPlayer.OnProgressUpdateListener {

  /**
   * Path of the video being edited. initPlayer sets it and the picker replaces it before calling
   * initPlayer again; cutVideo reads it as the ffmpeg input.
   */
  private String inputPath;

  /**
   * Built anew on each cutVideo run and read by the onEnd callback to register the saved file.
   */
  private String outPath;

  /**
   * Replaced on every new pick after the old one is released; onDestroy releases whichever player
   * is current.
   */
  private VideoPlayer mVideoPlayer;

  private FFmpegHandler ffmpegHandler;

  /**
   * Kept next to the dialog it created because cutVideo sets the dialog's title and progress
   * through the builder while the dialog is showing.
   */
  private FFmepgProgressDialog.Builder builder;

  private FFmepgProgressDialog dialog;


  /**
   * Pauses the preview, then does the ffmpeg work inside doOnNext on an io thread. Because
   * executeSync blocks until ffmpeg exits, onEnd has already been posted before onComplete runs,
   * and that order is what lets onComplete tell whether ffmpeg ran at all.
   */
  private void cutVideo() {
    mVideoPlayer.play(false);
    Observable.just(1)
        .doOnNext(new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) throws Exception {
            // The output name is a fixed prefix plus the current date from VTBTimeUtils, placed in
            // the folder that FileUtil returns for the given name.
            outPath = FileUtil.getFolderPath(mContext, "dearxy") + File.separator
                + "区域裁剪" + VTBTimeUtils.getNowDate() + ".mp4";
            Rect cropRect = binding.mCropVideoView.getCropRect();

            // -y overwrites an existing output and exact=0 lets ffmpeg round the crop to values
            // the pixel format allows. Example: a rect with left 100, top 50, right 740 and bottom
            // 530 gives crop=640:480:100:50.
            String cmd ="ffmpeg -y -threads 5 -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 -preset superfast %s";
            // The arguments fill the placeholders in order: the input, then the crop rectangle's
            // width, height, left and top, then the output path.
            String[] cmds = VTBStringUtils.getFFmpegCmd(cmd,inputPath,cropRect.right-cropRect.left,cropRect.bottom-cropRect.top,cropRect.left,cropRect.top,outPath);
            Log.e("-------",cmd);

            ffmpegHandler = new FFmpegHandler(null);
            // Returning here skips ffmpeg and leaves the dialog showing, so onComplete reports the
            // failure.
            if (null == ffmpegHandler || null == cmds) {
              return;
            }
            // Each callback arrives off the main thread, so each one posts its UI work through
            // ThreadUtils.
            ffmpegHandler.executeSync(cmds, new OnHandleListener() {
              @Override
              public void onBegin() {
                ThreadUtils.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    builder.setTitle("正在裁剪");
                  }
                });
              }

              @Override
              public void onEnd(int resultCode, @NonNull String resultMsg) {
                ThreadUtils.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // Closed before the result check, so the dialog goes away on success and on
                    // failure alike.
                    dialog.dismiss();
                    // A nonzero code means ffmpeg failed: nothing is saved and the screen stays open.
                    if (resultCode != 0) {
                      ToastUtil.show("保存失败");
                      return;
                    }
                    // The file is announced to the gallery and inserted through VTBStringUtils
                    // before finish closes the screen.
                    FileUtil.notifyGallery(mContext, outPath);
                    VTBStringUtils.insert(mContext, outPath);
                    ToastUtil.show("保存成功");
                    finish();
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
            // Runs on the subscribing main thread before the io work starts, so the dialog is up
            // before any progress arrives.
            dialog.show();
          }

          @Override
          public void onNext(@NonNull Integer integer) {

          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Reached when doOnNext throws, for example from getCropRect or executeSync; the
            // dialog is closed and failure is shown.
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
  public void bindEvent() {
    binding.setOnClickListener(this::onClickCallback);
    binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // r1 frees the rectangle, and r2 to r6 lock it to the ratio pairs 1:1, 3:4, 4:3, 9:16 and
        // 16:9 in the order passed. Any other id leaves the current setting as it is.
        switch (checkedId) {
          case R.id.r1:
            binding.mCropVideoView.setFixedAspectRatio(false);
            break;
          case R.id.r2:
            binding.mCropVideoView.setFixedAspectRatio(true);
            binding.mCropVideoView.setAspectRatio(1, 1);
            break;
          case R.id.r3:
            binding.mCropVideoView.setFixedAspectRatio(true);
            binding.mCropVideoView.setAspectRatio(3, 4);
            break;
          case R.id.r4:
            binding.mCropVideoView.setFixedAspectRatio(true);
            binding.mCropVideoView.setAspectRatio(4, 3);
            break;
          case R.id.r5:
            binding.mCropVideoView.setFixedAspectRatio(true);
            binding.mCropVideoView.setAspectRatio(9, 16);
            break;
          case R.id.r6:
            binding.mCropVideoView.setFixedAspectRatio(true);
            binding.mCropVideoView.setAspectRatio(16, 9);
            break;
        }
      }
    });
  }

  /**
   * The builder and dialog are created before initPlayer, because cutVideo and its callbacks use
   * both.
   */
  @Override
  public void initView() {
    initToolBar("视频裁剪");
    getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
    getToolBar().setBackground(null);
    getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
    builder = new FFmepgProgressDialog.Builder(mContext);
    dialog = builder.create();
    // The "path" extra is the one startActivity sets; it must be present, because initPlayer
    // passes it straight to new File.
    String intentPath = getIntent().getStringExtra("path");
    initPlayer(intentPath);
  }

  /**
   * inputPath is set before the existence check. A missing file ends the activity with
   * RESULT_CANCELED and builds no player, which is why onDestroy tests the player for null.
   */
  private void initPlayer(String input) {
    inputPath = input;
    File f = new File(input);
    if (!f.exists()) {
      Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    // The player is attached to the crop view and its source loaded before the metadata read, so
    // the crop view gets the video size after it has a player.
    mVideoPlayer = new VideoPlayer(VideoCroppingActivity.this);
    binding.mCropVideoView.setPlayer(mVideoPlayer.getPlayer());
    mVideoPlayer.initMediaSource(VideoCroppingActivity.this, input);
    mVideoPlayer.setUpdateListener(VideoCroppingActivity.this);
    fetchVideoInfo(input);
  }

  /**
   * Gives the crop view the stored frame size and rotation. Each key must come back as a decimal
   * string, except rotate: a file with no rotate tag has none and counts as 0.
   */
  private void fetchVideoInfo(String input) {
    FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
    retriever.setDataSource(new File(input).getAbsolutePath());
    int w = Integer.valueOf(retriever.extractMetadata("video_width"));
    int h = Integer.valueOf(retriever.extractMetadata("video_height"));
    String rotate = retriever.extractMetadata("rotate");
    int rotation = rotate == null ? 0 : Integer.valueOf(rotate);
    // Released as soon as the three values are read; only the parsed ints are used after this.
    retriever.release();
    binding.mCropVideoView.setVideoSize(w, h, rotation);
  }

  /**
   * Stores the path under "path", the key initView reads back.
   */
  public static void startActivity(Context context, String videoPath) {
    Intent intent = new Intent(context, VideoCroppingActivity.class);
    intent.putExtra("path", videoPath);
    context.startActivity(intent);
  }

  @Override
  public void onClickCallback(View v) {
    switch (v.getId()) {
      case R.id.mIvPlay:
        playPause();
        break;
      case R.id.tv_add:
        PermissionUtil.requestPermissions(mContext, true, false, new PermissionUtil.OnPermissionCallback() {
          @Override
          public void onResult(boolean granted) {
            if (granted) {
              // Opens an album limited to videos of at least one second; up to three may be
              // picked, but only the first is used.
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
                      inputPath = resultPhotos.get(0).path;
                      // A playing video is paused and the icon reset to play, so the rebuilt
                      // player starts in a state that matches the button.
                      if (mVideoPlayer.isPlaying()) {
                        mVideoPlayer.play(!mVideoPlayer.isPlaying());
                        binding.mIvPlay.setImageResource(R.mipmap.icon_play_play);
                      }
                      // The old player is released before initPlayer makes a new one; if the
                      // picked file is missing, initPlayer closes the screen.
                      mVideoPlayer.release();
                      initPlayer(inputPath);
                    }
                  });
            }
          }
        },Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        break;
      case R.id.tv_save:
        // Cropping starts only after confirming and then closing the ad; cancel does nothing.
        DialogUtil.showConfirmDialog(mContext, "", "点击确定开始裁剪", new ConfirmDialog.OnConfirmListener() {
          @Override
          public void confirm() {
            AdManager.getInstance().showAd(VideoCroppingActivity.this, new AdManager.OnAdClosedListener() {
              @Override
              public void onAdClosed() {
                cutVideo();
              }
            });

          }

          @Override
          public void cancel() {

          }
        });

        break;
    }
  }

  /**
   * Toggles playback and swaps the icon, showing play while paused and pause while playing. Before
   * resuming, it seeks to the player's current position.
   */
  private void playPause() {
    if (mVideoPlayer.isPlaying()) {
      mVideoPlayer.play(!mVideoPlayer.isPlaying());
      binding.mIvPlay.setImageResource(R.mipmap.icon_play_play);
    } else {
      mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
      mVideoPlayer.play(!mVideoPlayer.isPlaying());
      binding.mIvPlay.setImageResource(R.mipmap.icon_play_pause);
    }
  }

  @Override
  public void onProgressUpdate(long currentPosition, long bufferedPosition, long duration) {
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is bound here, and the binding it creates is what bindEvent, initView and the
    // other methods use.
    setDataBindingLayout(R.layout.activity_video_cropping);
    ImmersionBar.with(this)
        .statusBarDarkFont(false)
        .init();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The player is null when initPlayer ended early on a missing file.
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
