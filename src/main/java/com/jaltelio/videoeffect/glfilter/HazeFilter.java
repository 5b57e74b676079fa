package com.jaltelio.videoeffect.glfilter;

import android.opengl.GLES20;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 雾化/去雾：每个像素减去随高度变化的白色雾量 d = y * slope + distance，再按 1 - d 拉伸。
 */
public class HazeFilter extends BaseFilter {
    private static final String SHADER = "uniform float uDistance;\n"
            + "uniform float uSlope;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
            + "    float d = vTextureCoord.y * uSlope + uDistance;\n"
            + "    gl_FragColor = vec4(clamp((c.rgb - d) / max(1.0 - d, 0.01), 0.0, 1.0), c.a);\n"
            + "}\n";
    private final float distance;
    private final float slope;

    public HazeFilter(float distance, float slope) {
        super(SHADER);
        this.distance = distance;
        this.slope = slope;
    }

    @Override
    protected void onDraw() {
        GLES20.glUniform1f(getHandle("uDistance"), distance);
        GLES20.glUniform1f(getHandle("uSlope"), slope);
    }
}
