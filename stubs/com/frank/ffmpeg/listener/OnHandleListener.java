/*
 * Stand-in for the ffmpeg wrapper com.frank.ffmpeg (FFmpegAndroid, not a published artifact):
 * the listener of FFmpegHandler.executeSync. This is a stand-in, not the library.
 */
package com.frank.ffmpeg.listener;

/**
 * 处理回调：开始、输出信息、进度、结束
 */
public interface OnHandleListener {

    /** ffmpeg is about to start. */
    void onBegin();

    /** One line of ffmpeg's output. */
    void onMsg(String msg);

    /**
     * @param progress done so far, as a percentage 0-100 of the first input's duration
     * @param duration the first input's duration in milliseconds
     */
    void onProgress(int progress, int duration);

    /**
     * @param resultCode ffmpeg's exit code, 0 = success (-1 when it could not be run)
     * @param resultMsg  "" on success, else ffmpeg's last output line or the error
     */
    void onEnd(int resultCode, String resultMsg);
}
