package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 怀旧（棕褐色）。
 */
public class SepiaFilter extends BaseFilter {
    public SepiaFilter() {
        super("void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec3 s = vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)),\n"
                + "            dot(c.rgb, vec3(0.349, 0.686, 0.168)),\n"
                + "            dot(c.rgb, vec3(0.272, 0.534, 0.131)));\n"
                + "    gl_FragColor = vec4(min(s, 1.0), c.a);\n"
                + "}\n");
    }
}
