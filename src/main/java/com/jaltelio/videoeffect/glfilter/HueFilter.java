package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 色相：绕灰轴把色相旋转 90 度。
 */
public class HueFilter extends BaseFilter {
    public HueFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec3 k = vec3(0.57735);\n"
                + "    float a = radians(90.0);\n"
                + "    vec3 r = c.rgb * cos(a) + cross(k, c.rgb) * sin(a) + k * dot(k, c.rgb) * (1.0 - cos(a));\n"
                + "    gl_FragColor = vec4(clamp(r, 0.0, 1.0), c.a);\n"
                + "}\n");
    }
}
