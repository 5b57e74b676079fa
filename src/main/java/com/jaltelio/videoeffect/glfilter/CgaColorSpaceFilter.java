/*
 * Fragment shader that pixelates the frame into cells and replaces each cell's colour with the
 * nearest of four fixed colours.
 */
package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * CGA 色彩：降低分辨率，每个像素换成黑、青、品红、白中最接近的一种。
 */
public class CgaColorSpaceFilter extends BaseFilter {
    public CgaColorSpaceFilter() {
        // Each pixel samples its cell's corner (the coordinate minus its mod by a 1/200 by 1/320
        // cell). Candidates are tried from black onward and win only when strictly closer, so ties
        // keep the earlier one, and alpha is forced to 1.
        super("void main() {\n"
                + "    vec2 cell = vec2(1.0 / 200.0, 1.0 / 320.0);\n"
                + "    vec3 c = texture2D(sTexture, vTextureCoord - mod(vTextureCoord, cell)).rgb;\n"
                + "    vec3 best = vec3(0.0);\n"
                + "    float d = distance(c, best);\n"
                + "    vec3 k = vec3(85.0 / 255.0, 1.0, 1.0);\n"
                + "    if (distance(c, k) < d) { d = distance(c, k); best = k; }\n"
                + "    k = vec3(1.0, 85.0 / 255.0, 1.0);\n"
                + "    if (distance(c, k) < d) { d = distance(c, k); best = k; }\n"
                + "    k = vec3(1.0);\n"
                + "    if (distance(c, k) < d) { best = k; }\n"
                + "    gl_FragColor = vec4(best, 1.0);\n"
                + "}\n");
    }
}
