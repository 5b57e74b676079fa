package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 伽马：gamma 1.6，整体压暗中间调。
 */
public class GammaFilter extends BaseFilter {
    public GammaFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(pow(c.rgb, vec3(1.6)), c.a);\n"
                + "}\n");
    }
}
