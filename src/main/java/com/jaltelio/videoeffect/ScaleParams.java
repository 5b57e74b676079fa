package com.jaltelio.videoeffect;

/**
 * 画面放入输出帧的方式。
 */
public enum ScaleParams {
    /** 完整显示，保持比例，多余部分留黑边 */
    PRESERVE_ASPECT_FIT,
    /** 铺满输出帧，保持比例，超出部分裁掉 */
    PRESERVE_ASPECT_CROP,
    /** 拉伸铺满，不保持比例 */
    FILL
}
