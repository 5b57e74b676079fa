/*
 * Previews a chosen video with a live GL color filter and exports the filtered result as a new MP4
 * that is saved to the album. The video path arrives as the "videoPath" extra. Once the
 * GlVideoView hands over its SurfaceTexture, a looping MediaPlayer renders into it and the view is
 * resized to fit its container. A horizontal strip holds one chip per entry in mMagicFilterTypes;
 * tapping a chip writes that type into the shared FilterSettings singleton and swaps the preview
 * filter. The save button asks for storage permission, shows an ad, then runs Mp4Composer behind a
 * progress dialog and closes the screen once the file is saved.
 */
package com.telralix.vfour.ui.mime.filter;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.wpfsxys.msfbxd.R;

import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltelio.videoeffect.GlVideoView;
import com.jaltelio.videoeffect.ScaleParams;
import com.jaltelio.videoeffect.config.FilterSettings;
import com.jaltelio.videoeffect.filter.FilterFactory;
import com.jaltelio.videoeffect.filter.FilterType;
import com.jaltelio.videoeffect.model.EffectItem;
import com.jaltelio.videoeffect.transcode.Mp4Composer;
import com.telralix.vfour.databinding.ActivityFilterBinding;
import com.telralix.vfour.utils.ExtractVideoInfoUtil;
import com.telralix.vfour.utils.UIUtils;
import com.telralix.vfour.utils.VTBStringUtils;
import com.telralix.vfour.utils.VTBTimeUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.FileUtils;
import com.viterbi.common.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频滤镜
 */
public class FilterActivity extends WrapperBaseActivity<ActivityFilterBinding, BasePresenter> {

    private GlVideoView mSurfaceView;
    private RelativeLayout mRlVideo;
    private HorizontalScrollView mHsvEffect;
    private LinearLayout mLlEffectContainer;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;

    /**
     * Parallel to mMagicFilterTypes: entry i holds the label and open state for filter type i, so
     * both must keep the same length and order.
     */
    private List<EffectItem> mVideoEffects = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    private String mVideoPath;
    /**
     * Holds only the most recently started chip animation, and that is the one onDestroy cancels.
     */
    private ValueAnimator mEffectAnimator;
    private Mp4Composer mMp4Composer;
    private FilterType[] mMagicFilterTypes;
    private SurfaceTexture mSurfaceTexture;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * 初始化视频特效view
     */
    private void addEffectView() {
        // Clears the strip first so a rebuild never leaves duplicate chips. Then one chip is
        // inflated per effect, with its icon taken from the filter type at the same index.
        mLlEffectContainer.removeAllViews();
        for (int i = 0; i < mVideoEffects.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_video_effect,
                    mLlEffectContainer,
                    false);
            TextView tv = view.findViewById(R.id.tv);
            ImageView iv = view.findViewById(R.id.iv);
            final EffectItem effect = mVideoEffects.get(i);
            int ivRes = FilterFactory.getFilterIconRes(mMagicFilterTypes[i]);
            Glide.with(mContext).load(ivRes).into(iv);
            tv.setText(effect.getName());
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every chip so that exactly one ends up expanded: the tapped chip grows
                    // if it was collapsed, and any other open chip shrinks. Child j is matched to
                    // mVideoEffects.get(j), which relies on the chips having been added in list
                    // order.
                    for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                        View child = mLlEffectContainer.getChildAt(j);
                        TextView tv = child.findViewById(R.id.tv);
                        EffectItem curr = mVideoEffects.get(j);
                        if (j == index) {
                            if (!curr.isOpen()) {
                                openEffectAnimation(tv, curr, true);
                            }
                            // The type is stored in the shared FilterSettings rather than passed
                            // to the factory. startMediaCodec builds its filter the same way, so
                            // the export uses the last chosen chip.
                            FilterSettings.getInstance().setFilterType(mMagicFilterTypes[j]);
                            mSurfaceView.setFilter(FilterFactory.createSelectedFilter());
                        } else {
                            if (curr.isOpen()) {
                                openEffectAnimation(tv, curr, false);
                            }
                        }
                    }
                }
            });

            mLlEffectContainer.addView(view);
        }
    }


    /**
     * Builds the player for the GL surface. Any exception while setting the source or preparing is
     * caught and printed, and videoStart is then skipped.
     */
    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
                    final int videoWidth = mp.getVideoWidth();
                    final int videoHeight = mp.getVideoHeight();
                    // Aspect-fit sizing. For example, a 1920x1080 video (ratio 1.78) in a
                    // 1080x1920 container (ratio 0.56) is the wider of the two, so it gets width
                    // 1080 and height 1080/1.78 = 607. A taller video instead takes the full
                    // container height and a width of ratio times height.
                    float videoProportion = videoWidth / (float) videoHeight;
                    int screenWidth = mRlVideo.getWidth();
                    int screenHeight = mRlVideo.getHeight();
                    float screenProportion = screenWidth / (float) screenHeight;
                    if (videoProportion > screenProportion) {
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        layoutParams.width = (int) (videoProportion * (float) screenHeight);
                        layoutParams.height = screenHeight;
                    }
                    mSurfaceView.setLayoutParams(layoutParams);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    // After a seek completes, playback resumes only while isSeeking is false.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }
            });
            // prepare is synchronous, so videoStart runs only after it returns without throwing.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the item open or closed first, then animates the label's height from 30dp to 100dp, or
     * from 100dp back to 30dp, over 300 ms.
     */
    private void openEffectAnimation(final TextView tv, EffectItem effectItem, boolean open) {
        effectItem.setOpen(open);
        int fromH = UIUtils.dp2Px(30);
        int toH = UIUtils.dp2Px(100);
        if (!open) {
            fromH = UIUtils.dp2Px(100);
            toH = UIUtils.dp2Px(30);
        }
        mEffectAnimator = ValueAnimator.ofInt(fromH, toH);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                // Each frame sets new FrameLayout params with bottom gravity, so the label grows
                // and shrinks from the chip's bottom edge.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h, Gravity.BOTTOM);
                tv.setLayoutParams(lp);
                tv.requestLayout();
            }
        });
        mEffectAnimator.start();
    }

    /**
     * Entry point for callers; the path travels as the "videoPath" extra that initView reads back.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent it = new Intent(context, FilterActivity.class);
        it.putExtra("videoPath", videoPath);
        context.startActivity(it);
    }

    private Handler handler = new Handler();
    private boolean isSeeking;
    /**
     * Reposts itself every 1000 ms for as long as it stays queued. videoStart queues it, and
     * videoPause and onDestroy remove it.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(run, 1000);
        }
    };

    /**
     * 开启合成
     */
    private void startMediaCodec() {
        // The output file sits under the base path FileUtils gives for "demouser" and is named by
        // the current date from VTBTimeUtils plus ".mp4".
        String videoPath = FileUtils.getBaseFilePath(mContext, "demouser") +
                "/" +
                VTBTimeUtils.getNowDate() + ".mp4";
        //进度条
        builder.setProgress(0).setTitle("正在合成，请稍等...").setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Progress is reset to 0 before each export, and the dialog is shown only if it is not
        // already visible, so repeated saves reuse one dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // PRESERVE_ASPECT_FIT keeps the source's aspect ratio. Both flips and muting are turned
        // off, so the output keeps its orientation and its audio.
        mMp4Composer = new Mp4Composer(mVideoPath, videoPath)
                .scaleMode(ScaleParams.PRESERVE_ASPECT_FIT)
                .filter(FilterFactory.createSelectedFilter())
                .flipHorizontal(false)
                .mute(false)
                .flipVertical(false)
                .listener(new Mp4Composer.Listener() {
                    // Saves the file to the album, passes the path to VTBStringUtils.insert, logs
                    // it, then calls finish. That leads to onDestroy, which resets the filter and
                    // releases the player.
                    private void saveResult(String path) {
                        //保存到相册
                        FileUtils.saveToAlbum(mContext, path);
                        VTBStringUtils.insert(mContext, path);
                        LogUtils.log("导出成功—>已保存相册" + path);
                        finish();
                    }

                    private void updateProgress(double progress) {

                        // The double is truncated toward zero, so 42.9 shows as 42.
                        builder.setProgress((int) progress);

                    }

                    @Override
                    public void onProgress(final double progress) {
                        // Progress is forwarded through runOnUiThread before it touches the dialog
                        // builder.
                        runOnUiThread(() -> updateProgress(progress));
                    }

                    @Override
                    public void onError(Exception exception) {

                        dialog.dismiss();

                    }

                    @Override
                    public void onCompleted() {
                        // The dialog closes first. Then saveResult is posted to the UI thread with
                        // the output path captured in startMediaCodec.
                        dialog.dismiss();
                        runOnUiThread(() -> saveResult(videoPath));
                    }
                }).start();
    }

    /**
     * Clears isSeeking. Only when the player exists and is playing does it pause the player and
     * stop the once-per-second tick.
     */
    private void videoPause() {
        isSeeking = false;

        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            handler.removeCallbacks(run);
        }
    }

    /**
     * Removing before posting keeps at most one copy of run in the queue, even when videoStart is
     * called again. mMediaPlayer must already be prepared.
     */
    private void videoStart() {
        mMediaPlayer.start();
        handler.removeCallbacks(run);
        handler.post(run);
    }

    @Override
    public void bindEvent() {

        // Wires up the toolbar's right image, which initView sets to the ic_save icon.
        setRightImageOnClickListener();

    }

    @Override
    public void initView() {
        initToolBar("视频滤镜");

        getToolBar().setBackground(null);

        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        showRightImage();

        // The dialog is created once here from its builder; startMediaCodec later updates progress
        // through the same builder.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        mSurfaceView = binding.glsurfaceview;
        mRlVideo = binding.layoutSurfaceView;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;
        mVideoPath = getIntent().getStringExtra("videoPath");
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(mVideoPath);

        // Playback waits for the GL view to hand over its SurfaceTexture, so the player is built
        // in this callback rather than directly in initView.
        mSurfaceView.setOnSurfaceCreatedListener(surfaceTexture -> {
            mSurfaceTexture = surfaceTexture;
            initMediaPlayer(surfaceTexture);
        });

        mMagicFilterTypes = new FilterType[]{
                FilterType.NONE,
                FilterType.INVERT,
                FilterType.SEPIA,
                FilterType.BLACKANDWHITE,
                FilterType.TEMPERATURE,
                FilterType.OVERLAY,
                FilterType.BARRELBLUR,
                FilterType.POSTERIZE,
                FilterType.CONTRAST,
                FilterType.GAMMA,
                FilterType.HUE,
                FilterType.CROSSPROCESS,
                FilterType.GRAYSCALE,
                FilterType.CGACOLORSPACE
        };

        // Creates one EffectItem per filter type, in array order, with its name resolved from the
        // factory's string resource.
        for (int i = 0; i < mMagicFilterTypes.length; i++) {
            EffectItem effect = new EffectItem();
            effect.setName(UIUtils.getString(FilterFactory.getFilterNameRes(mMagicFilterTypes[i])));
            mVideoEffects.add(effect);
        }

        addEffectView();
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_title_right) {

            // Export starts only when the permission is granted and then only once the ad is
            // closed; if the permission is denied, nothing happens.
            PermissionUtils.requestPermissions(this, false, false, new PermissionUtils.PermissionListener() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        AdManager.getInstance().showAd(FilterActivity.this, new AdManager.OnAdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                startMediaCodec();
                            }
                        });
                    }
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_filter);

        // statusBarDarkFont(false) keeps the status bar icons light.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        // Resets the shared singleton so another screen that reads FilterSettings does not inherit
        // this screen's last choice.
        FilterSettings.getInstance().setFilterType(FilterType.NONE);
        if (mEffectAnimator != null) {
            mEffectAnimator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mMp4Composer != null) {
            mMp4Composer.cancel();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        // Passing null clears every pending callback and message, which stops the run loop even if
        // videoPause never ran.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses preview playback and stops the tick whenever the screen leaves the foreground.
        videoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
