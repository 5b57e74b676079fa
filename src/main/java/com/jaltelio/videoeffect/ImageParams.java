/*
 * Immutable storage size plus rotation. The constructor folds rotation into 0..359 (-90 gives 270,
 * 450 gives 90) and does not check that it is a multiple of 90.
 */
package com.jaltelio.videoeffect;

/**
 * 一幅画面的存储宽高和顺时针旋转角度（0/90/180/270，即轨道的 rotation-degrees）。
 */
public class ImageParams {
    private final int width;
    private final int height;
    private final int rotation;

    public ImageParams(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = ((rotation % 360) + 360) % 360;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }
}
