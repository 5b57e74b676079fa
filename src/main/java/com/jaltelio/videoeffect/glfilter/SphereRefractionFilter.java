package com.jaltelio.videoeffect.glfilter;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 水晶球：中心半径 0.25 的球体折射出倒立的画面，球外为黑色。
 */
public class SphereRefractionFilter extends BaseFilter {
    public SphereRefractionFilter() {
        super("void main() {\n"
                + "    vec2 center = vec2(0.5);\n"
                + "    float radius = 0.25;\n"
                + "    float aspect = uTexelSize.x > 0.0 ? uTexelSize.x / uTexelSize.y : 1.0;\n"
                + "    vec2 p = vec2(vTextureCoord.x, vTextureCoord.y * aspect + 0.5 - 0.5 * aspect);\n"
                + "    float dist = distance(center, p);\n"
                + "    float inside = step(dist, radius);\n"
                + "    float r = min(dist / radius, 1.0);\n"
                + "    vec3 normal = normalize(vec3(p - center, radius * sqrt(1.0 - r * r)));\n"
                + "    vec3 refracted = refract(vec3(0.0, 0.0, -1.0), normal, 0.71);\n"
                + "    gl_FragColor = texture2D(sTexture, (refracted.xy + 1.0) * 0.5) * inside;\n"
                + "}\n");
    }
}
