package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 色调分离：每个通道只保留 6 级。
 */
public class PosterizeFilter extends BaseFilter {
    public PosterizeFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(floor(c.rgb * 6.0 + 0.5) / 6.0, c.a);\n"
                + "}\n");
    }
}
