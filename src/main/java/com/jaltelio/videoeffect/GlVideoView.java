/*
 * Acts as its own GLES 2 renderer in render-when-dirty mode, so a frame is drawn only after
 * onFrameAvailable or setFilter requests one. onSurfaceCreated makes the OES texture, sets up the
 * current filter and wraps the texture in a new SurfaceTexture, then posts it to the listener on
 * the UI thread. onSurfaceChanged passes the size to the filter, and onDrawFrame takes the newest
 * frame and draws it with its texture transform. Filters are swapped through queueEvent so set-up
 * and release happen on the GL thread.
 */
package com.jaltelio.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 视频预览 View：在 GL 线程上建一张 OES 纹理和它的 SurfaceTexture，交给监听者（播放器往里解码），
 * 每来一帧就经当前滤镜画到屏幕上。
 */
public class GlVideoView extends GLSurfaceView implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {

    public interface OnSurfaceCreatedListener {
        /** Called on the UI thread with the texture the video should be decoded into. */
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }

    /**
     * mvpMatrix stays identity; stMatrix is overwritten on every frame with the SurfaceTexture's
     * transform.
     */
    private final float[] mvpMatrix = new float[16];
    private final float[] stMatrix = new float[16];
    private OnSurfaceCreatedListener onSurfaceCreatedListener;
    // The fields below are used on the GL thread only.
    private BaseFilter filter = new BaseFilter();
    private SurfaceTexture surfaceTexture;
    private int texName;
    /**
     * True once a context exists. Before that, setFilter only stores the new filter and
     * onSurfaceCreated sets it up.
     */
    private boolean glReady;
    private int width;
    private int height;

    public GlVideoView(Context context) {
        this(context, null);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(stMatrix, 0);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        this.onSurfaceCreatedListener = listener;
    }

    /** Swaps the filter on the GL thread; the old one is released there. */
    public void setFilter(final BaseFilter newFilter) {
        // A null filter becomes a plain BaseFilter. The new filter gets the size already known
        // from onSurfaceChanged.
        queueEvent(() -> {
            BaseFilter next = newFilter != null ? newFilter : new BaseFilter();
            if (glReady) {
                filter.release();
                next.setup();
                next.setFrameSize(width, height);
            }
            filter = next;
        });
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        texName = BaseFilter.createOesTexture();
        // A new GL context: the program is built again in it.
        filter.setup();
        glReady = true;
        // When the context is recreated, the old SurfaceTexture is released, and the listener
        // receives the new one and must decode into it.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        final SurfaceTexture created = new SurfaceTexture(texName);
        created.setOnFrameAvailableListener(this);
        surfaceTexture = created;
        post(() -> {
            if (onSurfaceCreatedListener != null) onSurfaceCreatedListener.onSurfaceCreated(created);
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
        filter.setFrameSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Until a texture exists, only the black clear is shown.
        if (surfaceTexture == null) return;
        // updateTexImage takes the latest decoded frame into texName; it must run on this GL
        // thread.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(stMatrix);
        filter.draw(texName, mvpMatrix, stMatrix);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        requestRender();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The GL thread has stopped; the program went with its context.
        glReady = false;
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
