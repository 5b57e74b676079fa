/*
 * Fragment shader that scales each channel's distance from 0.5 by 1.5 and clamps, e.g. 0.7 gives
 * 0.8 and 0.9 gives 1.0; alpha is kept.
 */
package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 对比度：以中灰为中心把对比度提高到 1.5 倍。
 */
public class ContrastFilter extends BaseFilter {
    public ContrastFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(clamp((c.rgb - 0.5) * 1.5 + 0.5, 0.0, 1.0), c.a);\n"
                + "}\n");
    }
}
