package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 高斯模糊：5x5 高斯权重平均。
 */
public class GaussianBlurFilter extends BaseFilter {
    public GaussianBlurFilter() {
        super("void main() {\n"
                + "    vec4 sum = vec4(0.0);\n"
                + "    float total = 0.0;\n"
                + "    for (int i = -2; i <= 2; i++) {\n"
                + "        for (int j = -2; j <= 2; j++) {\n"
                + "            vec2 o = vec2(float(i), float(j));\n"
                + "            float w = exp(-dot(o, o) / 4.5);\n"
                + "            sum += texture2D(sTexture, vTextureCoord + o * uTexelSize) * w;\n"
                + "            total += w;\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = sum / total;\n"
                + "}\n");
    }
}
