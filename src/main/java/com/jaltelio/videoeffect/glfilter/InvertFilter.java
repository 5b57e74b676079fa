package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 反色。
 */
public class InvertFilter extends BaseFilter {
    public InvertFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(1.0 - c.rgb, c.a);\n"
                + "}\n");
    }
}
