package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 交叉冲印：红绿通道用 S 曲线，蓝通道压缩到中段。
 */
public class CrossProcessFilter extends BaseFilter {
    public CrossProcessFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec3 v = min(c.rgb, 1.0 - c.rgb);\n"
                + "    vec3 lo = vec3(4.0 * v.r * v.r * v.r, 2.0 * v.g * v.g, 0.0);\n"
                + "    vec3 n = mix(lo, 1.0 - lo, step(0.5, c.rgb));\n"
                + "    gl_FragColor = vec4(n.r, n.g, c.b * 0.5 + 0.25, c.a);\n"
                + "}\n");
    }
}
