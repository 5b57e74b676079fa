/*
 * Fragment shader that magnifies a disc of radius 0.25 around the centre by pulling sample points
 * toward it, most strongly at the middle; pixels outside the disc are sampled unchanged.
 */
package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 凸起变形：中心半径 0.25 内的画面向外鼓起。
 */
public class BulgeDistortionFilter extends BaseFilter {
    public BulgeDistortionFilter() {
        // The y distance is scaled by uTexelSize.x / uTexelSize.y (1.0 when x is 0). percent runs
        // from 0.5 at the centre to 1 at the rim, and it is squared, so central pixels sample at a
        // quarter of their offset.
        super("void main() {\n"
                + "    vec2 center = vec2(0.5);\n"
                + "    float radius = 0.25;\n"
                + "    float aspect = uTexelSize.x > 0.0 ? uTexelSize.x / uTexelSize.y : 1.0;\n"
                + "    vec2 p = vec2(vTextureCoord.x, (vTextureCoord.y - center.y) * aspect + center.y);\n"
                + "    float dist = distance(center, p);\n"
                + "    vec2 tc = vTextureCoord;\n"
                + "    if (dist < radius) {\n"
                + "        float percent = 1.0 - (radius - dist) / radius * 0.5;\n"
                + "        tc = center + (tc - center) * percent * percent;\n"
                + "    }\n"
                + "    gl_FragColor = texture2D(sTexture, tc);\n"
                + "}\n");
    }
}
