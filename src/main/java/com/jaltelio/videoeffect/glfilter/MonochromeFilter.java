package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 单色：按亮度把画面叠加成一种暖棕色调。
 */
public class MonochromeFilter extends BaseFilter {
    public MonochromeFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float l = dot(c.rgb, W);\n"
                + "    vec3 tint = vec3(0.6, 0.45, 0.3);\n"
                + "    vec3 lo = 2.0 * l * tint;\n"
                + "    vec3 hi = 1.0 - 2.0 * (1.0 - l) * (1.0 - tint);\n"
                + "    gl_FragColor = vec4(mix(lo, hi, step(0.5, l)), c.a);\n"
                + "}\n");
    }
}
