/*
 * Subclass whose constructor hands BaseFilter a fragment shader that averages a 5x5 neighbourhood,
 * weighted so that near, similar colours count most.
 */
package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 双边滤波：只平均颜色相近的邻近像素，磨平细节而保留边缘。
 */
public class BilateralFilter extends BaseFilter {
    public BilateralFilter() {
        // Weight is colour similarity (0 once the RGB distance reaches 0.5) times a Gaussian of
        // the grid offset, with samples 2 texels apart. The centre sample always has weight 1, so
        // total is never 0.
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec4 sum = vec4(0.0);\n"
                + "    float total = 0.0;\n"
                + "    for (int i = -2; i <= 2; i++) {\n"
                + "        for (int j = -2; j <= 2; j++) {\n"
                + "            vec2 o = vec2(float(i), float(j));\n"
                + "            vec4 s = texture2D(sTexture, vTextureCoord + o * 2.0 * uTexelSize);\n"
                + "            float w = (1.0 - min(distance(s.rgb, c.rgb) * 2.0, 1.0)) * exp(-dot(o, o) / 8.0);\n"
                + "            sum += s * w;\n"
                + "            total += w;\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = sum / total;\n"
                + "}\n");
    }
}
