package com.jaltelio.videoeffect.glfilter;

import android.opengl.GLES20;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 暗角：离中心 (centerX, centerY) 的距离从 start 到 end 逐渐变黑。
 */
public class VignetteFilter extends BaseFilter {
    private static final String SHADER = "uniform vec2 uCenter;\n"
            + "uniform float uStart;\n"
            + "uniform float uEnd;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
            + "    float p = smoothstep(uStart, uEnd, distance(vTextureCoord, uCenter));\n"
            + "    gl_FragColor = vec4(mix(c.rgb, vec3(0.0), p), c.a);\n"
            + "}\n";
    private final float centerX;
    private final float centerY;
    private final float start;
    private final float end;

    public VignetteFilter() {
        this(0.5f, 0.5f, 0.3f, 0.75f);
    }

    public VignetteFilter(float centerX, float centerY, float start, float end) {
        super(SHADER);
        this.centerX = centerX;
        this.centerY = centerY;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void onDraw() {
        GLES20.glUniform2f(getHandle("uCenter"), centerX, centerY);
        GLES20.glUniform1f(getHandle("uStart"), start);
        GLES20.glUniform1f(getHandle("uEnd"), end);
    }
}
