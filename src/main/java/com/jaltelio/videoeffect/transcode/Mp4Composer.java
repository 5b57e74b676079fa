package com.jaltelio.videoeffect.transcode;

import com.jaltelio.videoeffect.ScaleParams;
import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频合成：把源视频经滤镜重新编码成 MP4（音频原样保留，除非静音）。先用链式方法设置，再 start()；
 * 合成在后台线程进行，结果通过 Listener 在该线程上回调。
 */
public class Mp4Composer {

    public interface Listener {
        /** Progress in percent, 0 to 100. */
        void onProgress(double progress);

        void onCompleted();

        void onError(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private final Mp4ComposerEngine engine = new Mp4ComposerEngine();
    private ScaleParams scaleParams = ScaleParams.PRESERVE_ASPECT_FIT;
    private BaseFilter filter;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private boolean mute;
    private Listener listener;
    private ExecutorService executor;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer scaleMode(ScaleParams scaleParams) {
        this.scaleParams = scaleParams;
        return this;
    }

    public Mp4Composer filter(BaseFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer flipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public Mp4Composer flipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
        return this;
    }

    public Mp4Composer mute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the export once; later calls do nothing. */
    public synchronized Mp4Composer start() {
        if (executor != null) return this;
        executor = Executors.newSingleThreadExecutor();
        executor.execute(this::compose);
        executor.shutdown();
        return this;
    }

    private void compose() {
        try {
            engine.compose(srcPath, destPath, filter != null ? filter : new BaseFilter(), scaleParams,
                    flipHorizontal, flipVertical, mute, listener);
        } catch (Throwable t) {
            deleteOutput();
            if (!engine.isCanceled() && listener != null) {
                listener.onError(t instanceof Exception ? (Exception) t : new RuntimeException(t));
            }
            return;
        }
        if (engine.isCanceled()) {
            deleteOutput();
        } else if (listener != null) {
            listener.onCompleted();
        }
    }

    private void deleteOutput() {
        if (destPath != null) new File(destPath).delete();
    }

    /** Stops a running export; the partial file is deleted and the listener hears nothing more. */
    public void cancel() {
        engine.cancel();
    }
}
