/*
 * Lays out a PlayerView scaled to the video's display aspect ratio and centred, with a CropView on
 * top of it. setVideoSize stores display-oriented dimensions and asks for a layout. onMeasure
 * sizes the player to fit, and onLayout passes the player's final rectangle and video size to the
 * crop view. Aspect settings and getCropRect are passed straight through to the crop view.
 */
package com.telralix.vfour.widget.view.cropview.window;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.telralix.vfour.databinding.ViewCropBinding;

/**
 * 视频裁剪控件：PlayerView 按视频比例居中铺开，上面叠一层 CropView 选框。
 */
public class CropVideoView extends FrameLayout {

    private ViewCropBinding cropBinding;
    private int videoWidth;
    private int videoHeight;
    private final RectF videoRect = new RectF();

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropBinding = ViewCropBinding.inflate(LayoutInflater.from(context), this);
        // The controller is disabled again in setPlayer, after each player is attached.
        cropBinding.playerView.setUseController(false);
    }

    public void setPlayer(Player player) {
        cropBinding.playerView.setPlayer(player);
        cropBinding.playerView.setUseController(false);
    }

    /**
     * 传入视频的存储宽高和旋转角度；旋转 90/270 时按显示方向交换宽高。
     */
    public void setVideoSize(int width, int height, int rotation) {
        // Normalises any angle into 0..359, so -90 becomes 270 and 450 becomes 90.
        int r = ((rotation % 360) + 360) % 360;
        if (r == 90 || r == 270) {
            videoWidth = height;
            videoHeight = width;
        } else {
            videoWidth = width;
            videoHeight = height;
        }
        // Clearing the stored rectangle makes the next layout push the new size to the crop view,
        // even when the on-screen rectangle has not changed.
        videoRect.setEmpty();
        requestLayout();
    }

    public void setFixedAspectRatio(boolean fixed) {
        cropBinding.cropView.setFixedAspectRatio(fixed);
    }

    public void setAspectRatio(int x, int y) {
        cropBinding.cropView.setAspectRatio(x, y);
    }

    /**
     * 选框在视频像素坐标中的位置。
     */
    public Rect getCropRect() {
        return cropBinding.cropView.getCropRect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Until the video size and the measure sizes are known, the player keeps its own layout
        // params.
        if (videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
            // 按比例缩放到控件内最大尺寸
            float scale = Math.min((float) w / videoWidth, (float) h / videoHeight);
            LayoutParams lp = (LayoutParams) cropBinding.playerView.getLayoutParams();
            // Example: 1000x1000 available for a 1080x1920 video gives scale 0.52, so the player
            // is 563x1000. Each side is at least 1 px.
            lp.width = Math.max(1, Math.round(videoWidth * scale));
            lp.height = Math.max(1, Math.round(videoHeight * scale));
            lp.gravity = Gravity.CENTER;
        }
        // The player's params are changed before super.onMeasure, so this same pass measures the
        // player at the new size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        RectF rect = new RectF(cropBinding.playerView.getLeft(), cropBinding.playerView.getTop(),
                cropBinding.playerView.getRight(), cropBinding.playerView.getBottom());
        // Only a changed rectangle is pushed, because setVideoRect resets the selection; a
        // relayout of the same size keeps the user's box.
        if (rect.width() > 0 && rect.height() > 0 && !rect.equals(videoRect)) {
            videoRect.set(rect);
            cropBinding.cropView.setVideoRect(rect, videoWidth, videoHeight);
        }
    }
}
