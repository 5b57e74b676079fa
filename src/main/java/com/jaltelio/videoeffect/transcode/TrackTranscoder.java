/*
 * Re-encodes one video track through a GPU filter. Samples go from a MediaExtractor into a
 * decoder, and the decoder renders each frame to the surface of a FilterRenderer. The renderer
 * draws the filtered frame onto an InputSurface owned by the encoder, and encoded buffers go to a
 * TrackWriter. configure must run before runStep, and release frees the renderer, the surface and
 * both codecs. The three private steps return 0 for no progress, 1 for a state change worth
 * retrying at once, and 2 for a consumed buffer; isFinished turns true once the encoder emits end
 * of stream.
 */
package com.jaltelio.videoeffect.transcode;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.jaltelio.videoeffect.FillModeCustomItem;
import com.jaltelio.videoeffect.FrameSize;
import com.jaltelio.videoeffect.ImageParams;
import com.jaltelio.videoeffect.ScaleParams;
import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

import java.io.IOException;
import java.nio.ByteBuffer;

class TrackTranscoder {
    private final MediaExtractor extractor;
    private final int trackIndex;
    private final TrackWriter trackWriter;
    /**
     * Divisor applied to each extractor sample time before it is queued. With a value of 2, a
     * sample at 2,000,000 µs enters the decoder at 1,000,000 µs.
     */
    private final int timeScale;
    private final MediaFormat inputFormat;
    private MediaFormat outputFormat;
    private MediaCodec decoder;
    private MediaCodec encoder;

    private ByteBuffer[] decoderInputBuffers;
    private ByteBuffer[] encoderOutputBuffers;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private boolean extractorDone;
    private boolean decoderDone;
    private boolean encoderDone;
    private boolean decoderStarted;
    private boolean encoderStarted;
    private FilterRenderer videoFilter;
    private InputSurface inputSurface;
    private long lastPresentationTimeUs;

    TrackTranscoder(MediaExtractor extractor, int trackIndex,
                    MediaFormat inputFormat, TrackWriter trackWriter,
                    int timeScale) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.inputFormat = inputFormat;
        this.trackWriter = trackWriter;
        this.timeScale = timeScale;
    }

    /**
     * Takes one decoder output buffer and, if it holds a frame, draws it through the filter into
     * the encoder's surface. Format and buffer changes simply return 1, because decoded output
     * goes to a surface rather than to buffers read here.
     */
    private int drainDecoder() {
        if (decoderDone) return 0;

        int result = decoder.dequeueOutputBuffer(bufferInfo, 0);
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return 0;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                return 1;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                return 1;
        }

        // Decoder end of stream becomes the encoder's end of input. The size is forced to 0 so
        // that this last buffer is released without rendering.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            encoder.signalEndOfInputStream();
            decoderDone = true;
            bufferInfo.size = 0;
        }

        boolean doRender = (bufferInfo.size > 0);
        decoder.releaseOutputBuffer(result, doRender);
        if (doRender) {
            videoFilter.awaitNewImage();
            videoFilter.drawImage();

            // The presentation time is converted from microseconds to nanoseconds, so 33,333 µs
            // becomes 33,333,000 ns. It is set before swapBuffers hands the frame to the encoder.
            inputSurface.setPresentationTime(bufferInfo.presentationTimeUs * 1000);
            inputSurface.swapBuffers();
        }
        return 2;
    }

    /**
     * Moves one encoded buffer to the TrackWriter. The output format must arrive before any data
     * buffer, and only once. It is passed to the writer, and the writer is notified, before the
     * first sample is written.
     */
    private int drainEncoder() {
        if (encoderDone) return 0;

        int result = encoder.dequeueOutputBuffer(bufferInfo, 0);
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return 0;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                if (outputFormat != null)
                    throw new RuntimeException("Video output format changed twice.");
                outputFormat = encoder.getOutputFormat();
                trackWriter.setOutputFormat(TrackWriter.TrackType.VIDEO, outputFormat);
                trackWriter.onOutputFormatSet();
                return 1;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                encoderOutputBuffers = encoder.getOutputBuffers();
                return 1;
        }

        if (outputFormat == null)
            throw new RuntimeException("Could not determine actual output format.");

        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            encoderDone = true;
            // The end-of-stream buffer is reset to size 0, offset 0 and time 0 but keeps its
            // flags. It is still passed to writeSampleData below unless it also carries the
            // codec-config flag.
            bufferInfo.set(0, 0, 0, bufferInfo.flags);
        }
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // SPS or PPS, which should be passed by MediaFormat.
            encoder.releaseOutputBuffer(result, false);
            return 1;
        }
        trackWriter.writeSampleData(TrackWriter.TrackType.VIDEO, encoderOutputBuffers[result], bufferInfo);
        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
        encoder.releaseOutputBuffer(result, false);
        return 2;
    }

    /**
     * Queues at most one sample per call. It returns 0 without advancing the extractor when the
     * current sample belongs to another track, and also returns 0 when no decoder input buffer is
     * free.
     */
    private int feedDecoder() {
        if (extractorDone) return 0;

        int trackIndex = extractor.getSampleTrackIndex();
        // It reads all tracks(audio and video), thus skips another track here.
        if (trackIndex >= 0 && trackIndex != this.trackIndex) return 0;

        int result = decoder.dequeueInputBuffer(0);
        if (result < 0) return 0;
        // A negative track index means the extractor has no samples left. An empty buffer flagged
        // end of stream is queued, and extractorDone stops any further feeding.
        if (trackIndex < 0) {
            extractorDone = true;
            decoder.queueInputBuffer(result, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return 0;
        }

        int sampleSize = extractor.readSampleData(decoderInputBuffers[result], 0);
        boolean isKeyFrame = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
        decoder.queueInputBuffer(result, 0, sampleSize, extractor.getSampleTime() / timeScale, isKeyFrame ? MediaCodec.BUFFER_FLAG_SYNC_FRAME : 0);
        extractor.advance();
        return 2;
    }

    long getLastPresentationTimeUs() {
        return lastPresentationTimeUs;
    }

    boolean isFinished() {
        return encoderDone;
    }

    /**
     * Each field is set to null after release, so a second call does nothing. stop runs only on
     * codecs that were started; a codec that was only created or configured is just released.
     */
    void release() {
        if (videoFilter != null) {
            videoFilter.release();
            videoFilter = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (decoder != null) {
            if (decoderStarted) decoder.stop();
            decoder.release();
            decoder = null;
        }
        if (encoder != null) {
            if (encoderStarted) encoder.stop();
            encoder.release();
            encoder = null;
        }
    }

    void configure(BaseFilter filter,
                   FrameSize frameSize, ImageParams primaryImageParams,
                   ImageParams secondaryImageParams, ScaleParams scaleParams,
                   FillModeCustomItem fillModeCustomItem,
                   boolean flipHorizontal, boolean flipVertical) {

        // The encoder is set up first because createInputSurface is valid only between configure
        // and start. Its surface is made current before the renderer is built and before the
        // decoder exists.
        extractor.selectTrack(trackIndex);
        try {
            encoder = MediaCodec.createEncoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        encoder.configure(inputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = new InputSurface(encoder.createInputSurface());
        inputSurface.makeCurrent();
        encoder.start();
        encoderStarted = true;
        encoderOutputBuffers = encoder.getOutputBuffers();

        MediaFormat decoderInputFormat = extractor.getTrackFormat(trackIndex);
        if (decoderInputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
            // Reset the rotation hint of the decoder input.
            decoderInputFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
        }

        videoFilter = new FilterRenderer(filter);
        videoFilter.setFrameSize(frameSize);
        videoFilter.setPrimaryImageParams(primaryImageParams);
        videoFilter.setSecondaryImageParams(secondaryImageParams);
        videoFilter.setScaleParams(scaleParams);
        videoFilter.setFillModeCustomItem(fillModeCustomItem);
        videoFilter.setFlipVertical(flipVertical);
        videoFilter.setFlipHorizontal(flipHorizontal);

        try {
            decoder = MediaCodec.createDecoderByType(decoderInputFormat.getString(MediaFormat.KEY_MIME));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Decoder output goes to the renderer's surface, so only input buffers are fetched.
        decoder.configure(decoderInputFormat, videoFilter.getSurface(), null, 0);
        decoder.start();
        decoderStarted = true;
        decoderInputBuffers = decoder.getInputBuffers();
    }

    /**
     * Drains the encoder until it stalls, then drains the decoder only past format and buffer
     * changes, so at most one frame is rendered per step. It then feeds the decoder until it
     * stalls, and returns true if any of these calls made progress.
     */
    boolean runStep() {
        boolean busy = false;
        int status;
        do {
            status = drainEncoder();
            if (status != 0) busy = true;
        } while (status != 0);
        do {
            status = drainDecoder();
            if (status != 0) busy = true;
        } while (status == 1);
        do {
            status = feedDecoder();
            if (status != 0) busy = true;
        } while (status != 0);

        return busy;
    }
}
