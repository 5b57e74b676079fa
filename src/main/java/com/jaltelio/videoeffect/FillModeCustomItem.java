/*
 * Immutable value holding the extra scale, counter-clockwise rotation in degrees and normalized
 * translation. The constructor stores all four exactly as given, with no range or sign checks, and
 * the getters only return them.
 */
package com.jaltelio.videoeffect;

/**
 * 在缩放方式之后再加的变换：缩放倍数、逆时针旋转角度（度）和平移（以输出帧宽高为 2 的归一化单位，
 * x 向右、y 向下为正）。
 */
public class FillModeCustomItem {
    private final float scale;
    private final float rotate;
    private final float translateX;
    private final float translateY;

    public FillModeCustomItem(float scale, float rotate, float translateX, float translateY) {
        this.scale = scale;
        this.rotate = rotate;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    public float getScale() {
        return scale;
    }

    public float getRotate() {
        return rotate;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }
}
