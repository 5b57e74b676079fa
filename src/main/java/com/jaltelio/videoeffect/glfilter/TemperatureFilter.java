package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 色温：偏暖，加红减蓝。
 */
public class TemperatureFilter extends BaseFilter {
    public TemperatureFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float s = 0.6;\n"
                + "    vec3 n = c.rgb;\n"
                + "    n.r = c.r + c.r * (1.0 - c.r) * s;\n"
                + "    n.g = c.g + c.g * (1.0 - c.g) * s * 0.25;\n"
                + "    n.b = c.b - c.b * (1.0 - c.b) * s;\n"
                + "    gl_FragColor = vec4(n, c.a);\n"
                + "}\n");
    }
}
