/*
 * Fragment shader for BaseFilter: each offset from the centre shrinks by 0.4 * r2, then eight
 * samples along the ray toward the centre are averaged. Each step pulls in a further 0.06 * r2, so
 * the blur grows toward the edges.
 */
package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 桶形模糊：画面向外鼓成桶形，越靠边缘径向模糊越强。
 */
public class BarrelBlurFilter extends BaseFilter {
    public BarrelBlurFilter() {
        super("void main() {\n"
                + "    vec2 d = vTextureCoord - 0.5;\n"
                + "    float r2 = dot(d, d);\n"
                + "    vec2 tc = 0.5 + d * (1.0 - 0.4 * r2);\n"
                + "    vec4 sum = vec4(0.0);\n"
                + "    for (int i = 0; i < 8; i++) {\n"
                + "        sum += texture2D(sTexture, 0.5 + (tc - 0.5) * (1.0 - float(i) * 0.06 * r2));\n"
                + "    }\n"
                + "    gl_FragColor = sum / 8.0;\n"
                + "}\n");
    }
}
