/*
 * Fragment shader: step turns every channel to 1.0 when dot(rgb, W) is at least 0.5, else to 0.0,
 * and alpha is kept.
 */
package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 黑白：亮度以 0.5 为界，只留纯黑和纯白。
 */
public class BlackAndWhiteFilter extends BaseFilter {
    public BlackAndWhiteFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(vec3(step(0.5, dot(c.rgb, W))), c.a);\n"
                + "}\n");
    }
}
