/*
 * Fragment shader that sums 25 samples from a -2..2 grid, spaced one uTexelSize apart, and divides
 * by 25, so every neighbour has equal weight.
 */
package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 方框模糊：5x5 邻域等权平均。
 */
public class BoxBlurFilter extends BaseFilter {
    public BoxBlurFilter() {
        super("void main() {\n"
                + "    vec4 sum = vec4(0.0);\n"
                + "    for (int i = -2; i <= 2; i++) {\n"
                + "        for (int j = -2; j <= 2; j++) {\n"
                + "            sum += texture2D(sTexture, vTextureCoord + vec2(float(i), float(j)) * uTexelSize);\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = sum / 25.0;\n"
                + "}\n");
    }
}
