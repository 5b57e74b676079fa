package com.jaltelio.videoeffect.transcode;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.jaltelio.videoeffect.FillModeCustomItem;
import com.jaltelio.videoeffect.FrameSize;
import com.jaltelio.videoeffect.ImageParams;
import com.jaltelio.videoeffect.ScaleParams;
import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 解码器的输出 Surface：解码帧落到一张 OES 纹理上，再经滤镜按缩放方式、旋转和翻转画到当前 EGL 表面
 * （编码器的 InputSurface）。必须在 InputSurface.makeCurrent() 之后、在同一线程上创建和使用。
 */
class FilterRenderer implements SurfaceTexture.OnFrameAvailableListener {
    private static final long FRAME_TIMEOUT_MS = 10000;

    private final BaseFilter filter;
    private final Object frameLock = new Object();
    private final float[] mvpMatrix = new float[16];
    private final float[] stMatrix = new float[16];
    private final HandlerThread callbackThread;
    private final int texName;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private boolean frameAvailable;

    private FrameSize frameSize;
    private ImageParams primaryImageParams;
    private ImageParams secondaryImageParams;
    private ScaleParams scaleParams = ScaleParams.PRESERVE_ASPECT_FIT;
    private FillModeCustomItem fillModeCustomItem;
    private boolean flipVertical;
    private boolean flipHorizontal;

    FilterRenderer(BaseFilter filter) {
        this.filter = filter != null ? filter : new BaseFilter();
        texName = BaseFilter.createOesTexture();
        this.filter.setup();
        // Frame callbacks come on a thread of their own, so waiting here never blocks them.
        callbackThread = new HandlerThread("FilterRenderer");
        callbackThread.start();
        surfaceTexture = new SurfaceTexture(texName);
        surfaceTexture.setOnFrameAvailableListener(this, new Handler(callbackThread.getLooper()));
        surface = new Surface(surfaceTexture);
    }

    void setFrameSize(FrameSize frameSize) {
        this.frameSize = frameSize;
        filter.setFrameSize(frameSize.getWidth(), frameSize.getHeight());
    }

    /** The decoded picture: stored size and the rotation it must be shown with. */
    void setPrimaryImageParams(ImageParams params) {
        this.primaryImageParams = params;
    }

    /** The box the picture goes into, centred in the frame, and the rotation the output keeps. */
    void setSecondaryImageParams(ImageParams params) {
        this.secondaryImageParams = params;
    }

    void setScaleParams(ScaleParams scaleParams) {
        this.scaleParams = scaleParams != null ? scaleParams : ScaleParams.PRESERVE_ASPECT_FIT;
    }

    /** Extra scale/rotate/translate after the scale mode; null for none. */
    void setFillModeCustomItem(FillModeCustomItem item) {
        this.fillModeCustomItem = item;
    }

    void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
    }

    void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }

    /** The decoder renders into this surface. */
    Surface getSurface() {
        return surface;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        synchronized (frameLock) {
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }

    /** Waits for the frame the decoder has just released and latches it into the texture. */
    void awaitNewImage() {
        synchronized (frameLock) {
            long deadline = System.currentTimeMillis() + FRAME_TIMEOUT_MS;
            while (!frameAvailable) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) throw new RuntimeException("Timed out waiting for a decoded frame");
                try {
                    frameLock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new RuntimeException(e);
                }
            }
            frameAvailable = false;
        }
        surfaceTexture.updateTexImage();
    }

    /** Draws the latched frame through the filter onto the current EGL surface. */
    void drawImage() {
        int outW = frameSize.getWidth();
        int outH = frameSize.getHeight();
        GLES20.glViewport(0, 0, outW, outH);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        surfaceTexture.getTransformMatrix(stMatrix);
        updateMvpMatrix(outW, outH);
        filter.draw(texName, mvpMatrix, stMatrix);
    }

    private void updateMvpMatrix(int outW, int outH) {
        ImageParams in = primaryImageParams;
        ImageParams box = secondaryImageParams;
        int rotation = ((in != null ? in.getRotation() : 0) - (box != null ? box.getRotation() : 0) + 360) % 360;
        float inW = in != null ? in.getWidth() : outW;
        float inH = in != null ? in.getHeight() : outH;
        if (rotation % 180 != 0) {
            float t = inW;
            inW = inH;
            inH = t;
        }
        float boxW = box != null ? box.getWidth() : outW;
        float boxH = box != null ? box.getHeight() : outH;
        // Picture size in output pixels, as a fraction of the frame (the quad spans it all).
        float sx = boxW / outW;
        float sy = boxH / outH;
        if (scaleParams != ScaleParams.FILL) {
            float s = scaleParams == ScaleParams.PRESERVE_ASPECT_CROP
                    ? Math.max(boxW / inW, boxH / inH) : Math.min(boxW / inW, boxH / inH);
            sx = inW * s / outW;
            sy = inH * s / outH;
        }
        Matrix.setIdentityM(mvpMatrix, 0);
        if (fillModeCustomItem != null) {
            Matrix.translateM(mvpMatrix, 0, fillModeCustomItem.getTranslateX(), -fillModeCustomItem.getTranslateY(), 0f);
            sx *= fillModeCustomItem.getScale();
            sy *= fillModeCustomItem.getScale();
        }
        Matrix.scaleM(mvpMatrix, 0, flipHorizontal ? -sx : sx, flipVertical ? -sy : sy, 1f);
        if (fillModeCustomItem != null) {
            Matrix.rotateM(mvpMatrix, 0, fillModeCustomItem.getRotate(), 0f, 0f, 1f);
        }
        // rotation-degrees is clockwise; rotateM turns counter-clockwise.
        Matrix.rotateM(mvpMatrix, 0, -rotation, 0f, 0f, 1f);
    }

    void release() {
        filter.release();
        GLES20.glDeleteTextures(1, new int[]{texName}, 0);
        if (surface != null) surface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        surface = null;
        surfaceTexture = null;
        callbackThread.quitSafely();
    }
}
