/*
 * Immutable width and height pair; the constructor keeps both as passed, with no check against
 * zero or negative sizes.
 */
package com.jaltelio.videoeffect;

/**
 * 输出帧的宽高（像素）。
 */
public class FrameSize {
    private final int width;
    private final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
