/*
 * Lists the selectable filter kinds, with NONE as the default held by FilterSettings. The
 * constants carry no data of their own.
 */
package com.jaltelio.videoeffect.filter;

/**
 * 滤镜种类。FilterFactory 把每种映射到名称、图标和滤镜实例。
 */
public enum FilterType {
    NONE,
    BILATERAL,
    BOXBLUR,
    BULGEDISTORTION,
    CGACOLORSPACE,
    GAUSSIANBLUR,
    GRAYSCALE,
    HAZE,
    INVERT,
    LUT,
    MONOCHROME,
    SEPIA,
    SHARPEN,
    SPHEREREFRACTION,
    TONECURVE,
    VIGNETTE,
    BLACKANDWHITE,
    OVERLAY,
    BARRELBLUR,
    POSTERIZE,
    CONTRAST,
    GAMMA,
    CROSSPROCESS,
    HUE,
    TEMPERATURE,
    SKETCH
}
