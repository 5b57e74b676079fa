package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 灰度。
 */
public class GrayscaleFilter extends BaseFilter {
    public GrayscaleFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(vec3(dot(c.rgb, W)), c.a);\n"
                + "}\n");
    }
}
