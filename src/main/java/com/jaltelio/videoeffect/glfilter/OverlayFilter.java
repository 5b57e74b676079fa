package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 叠加：用上暖下冷的渐变色按叠加模式混合。
 */
public class OverlayFilter extends BaseFilter {
    public OverlayFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec3 blend = mix(vec3(0.35, 0.5, 0.8), vec3(0.9, 0.6, 0.3), vTextureCoord.y);\n"
                + "    vec3 lo = 2.0 * c.rgb * blend;\n"
                + "    vec3 hi = 1.0 - 2.0 * (1.0 - c.rgb) * (1.0 - blend);\n"
                + "    gl_FragColor = vec4(mix(c.rgb, mix(lo, hi, step(0.5, c.rgb)), 0.6), c.a);\n"
                + "}\n");
    }
}
