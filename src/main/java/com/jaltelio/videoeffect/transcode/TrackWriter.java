/*
 * Feeds encoded samples from the video and audio producers into one MediaMuxer, which accepts
 * tracks only before start and samples only after it. Callers set each format and then call
 * onOutputFormatSet. Until every expected format is present, writeSampleData copies samples into a
 * pending list. The first onOutputFormatSet that finds all formats adds the tracks, starts the
 * muxer and flushes that list in arrival order; after that, samples go straight through.
 */
package com.jaltelio.videoeffect.transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 把各轨的样本写进 MediaMuxer。muxer 要等所有预期轨道的格式都到齐才能启动，之前到的样本先复制缓存，
 * 启动后按到达顺序写出。
 */
class TrackWriter {
    enum TrackType {VIDEO, AUDIO}

    /**
     * A held-back sample owns its own direct copy of the bytes, so its info always has offset 0
     * and the copy's length as size.
     */
    private static class Sample {
        final TrackType type;
        final ByteBuffer data;
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        Sample(TrackType type, ByteBuffer data, long presentationTimeUs, int flags) {
            this.type = type;
            this.data = data;
            info.set(0, data.remaining(), presentationTimeUs, flags);
        }
    }

    private final MediaMuxer muxer;
    private final boolean hasAudio;
    /**
     * Samples received before start, in arrival order; the list is emptied on start and never
     * filled again.
     */
    private final List<Sample> pending = new ArrayList<>();
    private MediaFormat videoFormat;
    private MediaFormat audioFormat;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean started;

    /** hasAudio: whether an audio track is expected besides the video track. */
    TrackWriter(MediaMuxer muxer, boolean hasAudio) {
        this.muxer = muxer;
        this.hasAudio = hasAudio;
    }

    /**
     * Only stores the format; nothing reaches the muxer until onOutputFormatSet, and a format set
     * after start is never used.
     */
    void setOutputFormat(TrackType type, MediaFormat format) {
        if (type == TrackType.VIDEO) {
            videoFormat = format;
        } else {
            audioFormat = format;
        }
    }

    /** Starts the muxer once every expected format is known, then writes the buffered samples. */
    void onOutputFormatSet() {
        if (started || videoFormat == null || (hasAudio && audioFormat == null)) return;
        // Video is added first, so it takes the muxer's first track index; audioTrack stays -1
        // when no audio is expected.
        videoTrack = muxer.addTrack(videoFormat);
        if (hasAudio) audioTrack = muxer.addTrack(audioFormat);
        muxer.start();
        started = true;
        for (Sample sample : pending) {
            muxer.writeSampleData(trackIndex(sample.type), sample.data, sample.info);
        }
        pending.clear();
    }

    /**
     * Before start, the caller's buffer has its limit and position moved to the sample's range and
     * is left fully read; the bytes are copied, so the caller may reuse the buffer at once.
     */
    void writeSampleData(TrackType type, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // The end-of-stream buffer carries no data.
        if (info.size == 0) return;
        if (started) {
            muxer.writeSampleData(trackIndex(type), buffer, info);
            return;
        }
        // Cast to Buffer: the covariant ByteBuffer overloads are missing on older devices.
        ((Buffer) buffer).limit(info.offset + info.size);
        ((Buffer) buffer).position(info.offset);
        // Example: offset 16 and size 1000 give limit 1016 and position 16, then a 1000-byte copy
        // that is flipped to position 0, limit 1000.
        ByteBuffer copy = ByteBuffer.allocateDirect(info.size);
        copy.put(buffer);
        ((Buffer) copy).flip();
        pending.add(new Sample(type, copy, info.presentationTimeUs, info.flags));
    }

    boolean isStarted() {
        return started;
    }

    private int trackIndex(TrackType type) {
        return type == TrackType.VIDEO ? videoTrack : audioTrack;
    }
}
