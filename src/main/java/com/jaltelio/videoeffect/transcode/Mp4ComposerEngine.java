/*
 * Turns one video file into an MP4 whose video is re-encoded by a TrackTranscoder and whose audio,
 * unless muted, is copied sample by sample. compose opens the source twice: one extractor feeds
 * the transcoder and a second one feeds audio, so neither sees the other's samples. Both sides
 * write through a single TrackWriter, which decides when the muxer may start. One loop runs a
 * transcoder step, drains audio up to the video's current time, reports progress and sleeps
 * briefly when neither side moved. cancel may come from another thread, and every exit path
 * releases the extractors, the transcoder and the muxer.
 */
package com.jaltelio.videoeffect.transcode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;
import android.util.Log;

import com.jaltelio.videoeffect.FrameSize;
import com.jaltelio.videoeffect.ImageParams;
import com.jaltelio.videoeffect.ScaleParams;
import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 合成引擎：视频轨经 TrackTranscoder（解码 → 滤镜 → H.264 编码），音频轨（不静音时）原样拷贝，
 * 两者交错写进一个 MP4。在调用线程上同步运行，出错时抛出异常。
 */
class Mp4ComposerEngine {
    /**
     * Used as the fallback frame rate and also as the fixed rate in the bit-rate formula, whatever
     * the source's real rate is.
     */
    private static final int DEFAULT_FRAME_RATE = 30;
    /**
     * Key-frame interval in seconds, the unit KEY_I_FRAME_INTERVAL takes.
     */
    private static final int I_FRAME_INTERVAL = 1;
    /**
     * Read buffer for audio samples, 256 KiB, used only when the audio format gives no
     * KEY_MAX_INPUT_SIZE.
     */
    private static final int DEFAULT_AUDIO_BUFFER = 256 * 1024;

    /**
     * Volatile so a cancel() from another thread is seen on the loop's next pass; it is never
     * reset, so once canceled, any later compose on this engine stops before its first step.
     */
    private volatile boolean canceled;

    void cancel() {
        canceled = true;
    }

    boolean isCanceled() {
        return canceled;
    }

    /**
     * Blocks until the output is done, canceled or failed. It throws IOException when the source
     * cannot be opened or has no video track, and IllegalStateException when the loop ends without
     * the muxer ever starting; on cancel it returns normally with the muxer not stopped.
     */
    void compose(String srcPath, String destPath, BaseFilter filter, ScaleParams scaleParams,
                 boolean flipHorizontal, boolean flipVertical, boolean mute,
                 Mp4Composer.Listener listener) throws IOException {
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = null;
        MediaMuxer muxer = null;
        TrackTranscoder videoTranscoder = null;
        try {
            videoExtractor.setDataSource(srcPath);
            int videoIndex = findTrack(videoExtractor, "video/");
            // Muting skips the audio lookup, so audioIndex stays -1 and the writer expects video
            // only.
            int audioIndex = mute ? -1 : findTrack(videoExtractor, "audio/");
            if (videoIndex < 0) throw new IOException("No video track in " + srcPath);

            MediaFormat inputFormat = videoExtractor.getTrackFormat(videoIndex);
            int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            int rotation = inputFormat.containsKey(MediaFormat.KEY_ROTATION)
                    ? inputFormat.getInteger(MediaFormat.KEY_ROTATION) : 0;
            // Unknown duration is 0, which keeps progress at 0 until the final 100.
            long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION)
                    ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            // The picture is turned upright in pixels, so the output carries no rotation; AVC wants
            // even sizes.
            boolean sideways = rotation % 180 != 0;
            // Example: 1920x1080 with rotation 90 gives outW 1080 and outH 1920; an odd 1081
            // becomes 1080 because & ~1 clears the lowest bit.
            int outW = (sideways ? height : width) & ~1;
            int outH = (sideways ? width : height) & ~1;
            MediaFormat outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outW, outH);
            // Bit rate is 0.25 bits per pixel per frame at 30 frames per second: 1280x720 gives
            // 0.25 * 30 * 921600 = 6,912,000 bits per second.
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (0.25f * DEFAULT_FRAME_RATE * outW * outH));
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate(inputFormat));
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            // Surface color format: the encoder takes its frames from an input surface rather than
            // from byte buffers.
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The writer expects audio exactly when an audio track was chosen, so the muxer won't
            // start until both formats are set.
            TrackWriter writer = new TrackWriter(muxer, audioIndex >= 0);
            ByteBuffer audioBuffer = null;
            if (audioIndex >= 0) {
                // A second extractor, so the video transcoder only ever sees video samples.
                audioExtractor = new MediaExtractor();
                audioExtractor.setDataSource(srcPath);
                audioExtractor.selectTrack(audioIndex);
                MediaFormat audioFormat = audioExtractor.getTrackFormat(audioIndex);
                audioBuffer = ByteBuffer.allocateDirect(audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                        ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : DEFAULT_AUDIO_BUFFER);
                // The audio format is known up front, so it is registered now; the muxer still
                // waits for the video format, and audio written before then is buffered by the
                // writer.
                writer.setOutputFormat(TrackWriter.TrackType.AUDIO, audioFormat);
                writer.onOutputFormatSet();
            }

            videoTranscoder = new TrackTranscoder(videoExtractor, videoIndex, outputFormat, writer, 1);
            videoTranscoder.configure(filter, new FrameSize(outW, outH), new ImageParams(width, height, rotation),
                    new ImageParams(outW, outH, 0), scaleParams, null, flipHorizontal, flipVertical);

            MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
            // With no audio extractor, the audio side counts as done from the start.
            boolean audioDone = audioExtractor == null;
            int lastPercent = -1;
            while (!canceled && !(videoTranscoder.isFinished() && audioDone)) {
                // Progress counts only when runStep reports it; a finished transcoder is never
                // stepped again.
                boolean busy = !videoTranscoder.isFinished() && videoTranscoder.runStep();
                // The transcoder's time falls back to 0 with its end-of-stream buffer.
                long videoUs = videoTranscoder.isFinished() ? durationUs : videoTranscoder.getLastPresentationTimeUs();
                // Audio follows the encoded video in time, so the tracks stay interleaved.
                while (!audioDone && (videoTranscoder.isFinished() || audioExtractor.getSampleTime() <= videoUs)) {
                    // Past the last sample, readSampleData returns a negative size, which ends the
                    // audio; getSampleTime is -1 there, so the loop condition still lets this read
                    // happen.
                    int size = audioExtractor.readSampleData(audioBuffer, 0);
                    if (size < 0) {
                        audioDone = true;
                        break;
                    }
                    boolean sync = (audioExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                    // The extractor's sync flag becomes the muxer's key-frame flag; the offset is
                    // 0 because readSampleData fills the buffer from 0.
                    audioInfo.set(0, size, audioExtractor.getSampleTime(), sync ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    // audioBuffer is reused for the next read, which is why the writer copies any
                    // sample it must hold back.
                    writer.writeSampleData(TrackWriter.TrackType.AUDIO, audioBuffer, audioInfo);
                    audioExtractor.advance();
                    busy = true;
                }
                // Example: videoUs 5,000,000 of durationUs 20,000,000 gives 25; Math.min caps the
                // value at 100 if a frame's time runs past the stated duration.
                int percent = durationUs > 0 ? (int) Math.min(100, videoUs * 100 / durationUs) : 0;
                // The listener fires only when the percent changes, so it never sees the same
                // value twice in a row.
                if (percent != lastPercent && listener != null) listener.onProgress(percent);
                lastPercent = percent;
                // Sleeps 10 ms when neither track moved, instead of spinning until the next step
                // has work.
                if (!busy) SystemClock.sleep(10);
            }
            // On cancel the muxer is not stopped; the finally block still releases everything.
            if (canceled) return;
            // MediaMuxer.stop throws on a muxer that never started, so this case is reported as no
            // encoded video instead.
            if (!writer.isStarted()) throw new IllegalStateException("No video frame was encoded");
            // stop finalizes the MP4 file; the listener gets 100 only after it succeeds.
            muxer.stop();
            if (listener != null) listener.onProgress(100);
        } finally {
            // The transcoder is released first, then the extractor it reads from.
            if (videoTranscoder != null) videoTranscoder.release();
            videoExtractor.release();
            if (audioExtractor != null) audioExtractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException e) {
                    // A half-written muxer may fail to stop; the cause is already on its way.
                    Log.w("Mp4ComposerEngine", "muxer release failed", e);
                }
            }
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with the prefix, or -1 if none
     * does; tracks with no MIME are skipped.
     */
    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) return i;
        }
        return -1;
    }

    /**
     * Example: a stored float 29.97 rounds to 30; a missing key, 0 or a negative rate all give 30.
     */
    private static int frameRate(MediaFormat format) {
        if (!format.containsKey(MediaFormat.KEY_FRAME_RATE)) return DEFAULT_FRAME_RATE;
        int rate;
        try {
            rate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
        } catch (ClassCastException e) {
            // Some extractors store the rate as a float.
            rate = Math.round(format.getFloat(MediaFormat.KEY_FRAME_RATE));
        }
        return rate > 0 ? rate : DEFAULT_FRAME_RATE;
    }
}
