/*
 * Previews a video from the "videoPath" extra and lets the user place one text sticker over it,
 * then burns that text into a new video with ffmpeg. initView reads the display size first
 * (fetchVideoSize) and then starts playback. A layout listener uses that size in fitPreview to
 * scale the preview. Colour index and text size are shared by the on-screen sticker
 * (updateSticker) and the export (addSubtitle). Saving runs ffmpeg on an IO thread. On success it
 * records the file through VTBStringUtils.insert and closes the screen.
 */
package com.telralix.vfour.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.wpfsxys.msfbxd.R;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telralix.vfour.databinding.VbvActivitySubtitleBinding;
import com.telralix.vfour.utils.VTBStringUtils;
import com.telralix.vfour.utils.VTBTimeUtils;
import com.telralix.vfour.utils.VideoPlayer;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 添加字幕：预览视频，输入文字作为贴纸摆放，选颜色和字号，保存时用 ffmpeg drawtext 把文字烧进视频。
 * It expects a "videoPath" extra.
 */
public class SubtitleActivity extends WrapperBaseActivity<VbvActivitySubtitleBinding, BasePresenter> {

    /**
     * Used only when this file exists on the device; otherwise the drawtext filter is built
     * without a fontfile option.
     */
    private static final String FONT = "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc";
    /**
     * Cycled by the colour button; colorIndex always stays in 0..5 through the modulo in
     * onClickCallback.
     */
    private static final int[] COLORS = {Color.WHITE, Color.RED, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, Color.BLACK};

    private VideoPlayer mVideoPlayer;
    private String input;
    /**
     * Width and height in display orientation, as set by fetchVideoSize. They stay 0 when the
     * metadata cannot be read.
     */
    private int videoWidth;
    private int videoHeight;
    private int colorIndex;
    /** 字号，sp */
    private int textSize = 24;
    /**
     * At most one sticker exists; it is null until addSticker first succeeds.
     */
    private StickerView.TextSticker sticker;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * The third argument is the caller's title and is not used.
     */
    public static void startActivity(Context context, String videoPath, String title) {
        Intent intent = new Intent(context, SubtitleActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_subtitle);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        initToolBar("添加字幕");
        getToolBar().setBackground(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        showRightImage();
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        input = getIntent().getStringExtra("videoPath");
        binding.view.setBackgroundColor(COLORS[colorIndex]);
        // The seek bar keeps the text size between 12 and 60 sp, starting from 24.
        binding.seekbar.setMin(12);
        binding.seekbar.setMax(60);
        binding.seekbar.setProgress(textSize);
        // Must run before any layout pass uses videoWidth/videoHeight; until it succeeds,
        // fitPreview does nothing.
        fetchVideoSize();
        initVideo();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightImageOnClickListener();
        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                textSize = progress;
                updateSticker();
            }
        });
        // 视频区域尺寸变化时重新按比例摆放预览
        binding.layoutSurfaceView.addOnLayoutChangeListener(
                (v, l, t, r, b, ol, ot, or, ob) -> {
                    // Only real size changes trigger a refit. The refit is posted so that the new
                    // layout params are set after the current layout pass, not during it.
                    if (r - l != or - ol || b - t != ob - ot) {
                        v.post(this::fitPreview);
                    }
                });
    }

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        mVideoPlayer.initMediaSource(this, input);
        // The surface callback is sent to the UI thread. The null check skips it when onDestroy
        // has already released and cleared the player.
        binding.glsurfaceview.setOnSurfaceCreatedListener(surfaceTexture -> runOnUiThread(() -> {
            if (mVideoPlayer != null) {
                mVideoPlayer.getPlayer().setVideoSurface(new Surface(surfaceTexture));
            }
        }));
    }

    /**
     * 读取视频显示方向上的宽高（旋转 90/270 时交换）。
     */
    private void fetchVideoSize() {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        try {
            retriever.setDataSource(new File(input).getAbsolutePath());
            int w = parseInt(retriever.extractMetadata("video_width"));
            int h = parseInt(retriever.extractMetadata("video_height"));
            int rotation = parseInt(retriever.extractMetadata("rotate"));
            // Example: a 1920x1080 stream with rotate 90 gives videoWidth 1080 and videoHeight
            // 1920. Missing or non-numeric metadata parses as 0.
            boolean swap = rotation % 180 != 0;
            videoWidth = swap ? h : w;
            videoHeight = swap ? w : h;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released on every path, including when setDataSource throws.
            retriever.release();
        }
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 预览按视频比例居中铺满 layout_surface_view；贴纸层 rl_tuya 与预览对齐，坐标可按比例换算成视频像素。
     */
    private void fitPreview() {
        int pw = binding.layoutSurfaceView.getWidth();
        int ph = binding.layoutSurfaceView.getHeight();
        // Before layout, or when the size is unknown, the preview keeps its layout size.
        if (videoWidth <= 0 || videoHeight <= 0 || pw <= 0 || ph <= 0) {
            return;
        }
        // Fits the whole frame inside the area. Example: a 1080x800 area and a 1920x1080 video
        // give scale min(0.5625, 0.74) = 0.5625, so the preview is 1080x608.
        float scale = Math.min((float) pw / videoWidth, (float) ph / videoHeight);
        ViewGroup.LayoutParams lp = binding.glsurfaceview.getLayoutParams();
        lp.width = Math.round(videoWidth * scale);
        lp.height = Math.round(videoHeight * scale);
        ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.glsurfaceview.setLayoutParams(lp);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.iv_add:
                addSticker();
                break;
            case R.id.cl_color:
                // Wraps from the last colour back to the first. The swatch and any existing
                // sticker are updated together.
                colorIndex = (colorIndex + 1) % COLORS.length;
                binding.view.setBackgroundColor(COLORS[colorIndex]);
                updateSticker();
                break;
            case R.id.iv_title_right:
                String text = inputText();
                // With empty text a toast is shown and no confirm dialog appears.
                if (text == null) {
                    return;
                }
                DialogUtil.showConfirmDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        addSubtitle(text);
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

    private void playPause() {
        // VideoPlayer.isPlaying counts buffering as playing, so a tap while buffering pauses.
        if (mVideoPlayer.isPlaying()) {
            pause();
        } else {
            mVideoPlayer.play(true);
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    private void pause() {
        mVideoPlayer.play(false);
        binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
    }

    /** 输入的字幕文字；为空时提示并返回 null。 */
    private String inputText() {
        String text = binding.etText.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.show("请先输入字幕文字");
            return null;
        }
        return text;
    }

    /**
     * 把输入的文字放到贴纸层（已有则替换文字），默认位置在画面下方居中。
     */
    private void addSticker() {
        String text = inputText();
        if (text == null) {
            return;
        }
        if (sticker == null) {
            // The size is converted from sp to px here; addSubtitle later scales that px value to
            // video pixels.
            sticker = binding.stickerView.addSticker(text, COLORS[colorIndex], spToPx(textSize));
            StickerView view = binding.stickerView;
            // Centres the sticker horizontally and puts it at 80% of the view height. This needs
            // the sticker view to be laid out already, otherwise both values come from a width and
            // height of 0.
            sticker.setPosition((view.getWidth() - sticker.getWidth()) / 2f, view.getHeight() * 0.8f);
        } else {
            // Later taps only replace the text; position, colour and size stay as they were.
            sticker.setText(text);
        }
    }

    private void updateSticker() {
        if (sticker != null) {
            sticker.setTextColor(COLORS[colorIndex]);
            sticker.setTextSize(spToPx(textSize));
        }
    }

    private float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * 贴纸在预览中的位置和字号按比例换算成视频像素，交给 drawtext。文字写入文件（textfile），免去转义。
     */
    private void addSubtitle(String text) {
        // Makes sure the exported text matches the sticker on screen, creating or updating it
        // first.
        if (sticker == null || !text.equals(sticker.getText())) {
            addSticker();
        }
        pause();
        int viewW = binding.stickerView.getWidth();
        // Maps sticker-view pixels to video pixels by width alone. Example: a 540 px wide view
        // over a 1080 px video gives scale 2, so a sticker at x 100 with 66 px text becomes x 200
        // and fontsize 132. With an unknown size the factor is 1.
        float scale = viewW > 0 && videoWidth > 0 ? (float) videoWidth / viewW : 1f;
        int x = Math.max(0, Math.round(sticker.getX() * scale));
        // drawtext 的 y 是文字顶端（基线上方 max_glyph_a 处），这里让视频里的基线对齐贴纸的基线
        int baseline = Math.round(sticker.getBaseline() * scale);
        // Kept at least 1 so drawtext never gets a zero font size.
        int fontSize = Math.max(1, Math.round(sticker.getTextSize() * scale));
        // Drops the alpha byte and writes the RGB part as six hex digits, the form fontcolor
        // accepts.
        String color = String.format(Locale.US, "0x%06X", COLORS[colorIndex] & 0xFFFFFF);
        String folder = FileUtil.getFolderPath(mContext, "subtitle");
        if (!folder.endsWith(File.separator)) {
            folder += File.separator;
        }
        // The name has one-second resolution, and ffmpeg runs with -y, so a second save within the
        // same second writes to the same file.
        String outPath = folder + VTBTimeUtils.getNowDate() + ".mp4";
        // The same cache file is rewritten on each save.
        File textFile = new File(getCacheDir(), "subtitle.txt");
        dialog.show();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                try (FileOutputStream out = new FileOutputStream(textFile)) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
                // expansion=none makes drawtext print the text literally, with no %{...}
                // expansion. The y value is an ffmpeg expression, baseline minus max_glyph_a, that
                // ffmpeg evaluates itself.
                String filter = "drawtext=" + (new File(FONT).exists() ? "fontfile=" + FONT + ":" : "")
                        + "textfile=" + textFile.getAbsolutePath() + ":expansion=none"
                        + ":fontcolor=" + color + ":fontsize=" + fontSize + ":x=" + x + ":y=" + baseline + "-max_glyph_a";
                String[] cmd = {"ffmpeg", "-y", "-i", input, "-vf", filter,
                        "-c:a", "copy", "-preset", "superfast", outPath};
                // A one-element array, so the anonymous listener can hand the exit code back to
                // doInBackground. It stays -1 if onEnd is never called.
                final int[] result = {-1};
                new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                        // The progress dialog is updated on the UI thread, because these callbacks
                        // come from the ffmpeg work.
                        ThreadUtils.runOnUiThread(() -> builder.setTitle("正在添加字幕"));
                    }

                    @Override
                    public void onMsg(String msg) {

                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                        ThreadUtils.runOnUiThread(() -> builder.setProgress(progress));
                    }

                    @Override
                    public void onEnd(int resultCode, String msg) {
                        result[0] = resultCode;
                    }
                });
                return result[0];
            }

            @Override
            public void onSuccess(Integer code) {
                dialog.dismiss();
                // Success needs both a 0 exit code and a non-empty output file. Only then is the
                // gallery told and the work recorded.
                if (code == 0 && new File(outPath).length() > 0) {
                    FileUtil.notifyGallery(mContext, outPath);
                    VTBStringUtils.insert(mContext, outPath);
                    ToastUtil.show("保存成功");
                    finish();
                } else {
                    ToastUtil.show("保存失败");
                }
            }

            @Override
            public void onFail(Throwable t) {
                dialog.dismiss();
                ToastUtil.show("保存失败");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here also resets the play icon, so it matches the player when the screen comes
        // back.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the player to null after release makes the surface callback in initVideo skip
        // it.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }
}
