package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 素描：亮度的 Sobel 边缘，白底黑线。
 */
public class SketchFilter extends BaseFilter {
    public SketchFilter() {
        super("float lum(float x, float y) {\n"
                + "    return dot(texture2D(sTexture, vTextureCoord + vec2(x, y) * uTexelSize).rgb, W);\n"
                + "}\n"
                + "void main() {\n"
                + "    float tl = lum(-1.0, -1.0), t = lum(0.0, -1.0), tr = lum(1.0, -1.0);\n"
                + "    float l = lum(-1.0, 0.0), r = lum(1.0, 0.0);\n"
                + "    float bl = lum(-1.0, 1.0), b = lum(0.0, 1.0), br = lum(1.0, 1.0);\n"
                + "    float h = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n"
                + "    float v = -bl - 2.0 * l - tl + br + 2.0 * r + tr;\n"
                + "    gl_FragColor = vec4(vec3(1.0 - length(vec2(h, v))), 1.0);\n"
                + "}\n");
    }
}
