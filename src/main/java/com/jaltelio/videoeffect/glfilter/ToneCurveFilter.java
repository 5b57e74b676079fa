package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 色调曲线：各通道用 S 形曲线，压暗暗部、提亮亮部。
 */
public class ToneCurveFilter extends BaseFilter {
    public ToneCurveFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(mix(c.rgb, smoothstep(0.0, 1.0, c.rgb), 0.7), c.a);\n"
                + "}\n");
    }
}
