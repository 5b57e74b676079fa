package com.jaltelio.videoeffect.glfilter;

import android.opengl.GLES20;

import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

/**
 * 锐化：中心像素减去四邻像素，sharpness 越大越锐。
 */
public class SharpenFilter extends BaseFilter {
    private static final String SHADER = "uniform float uSharpness;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
            + "    vec3 n = texture2D(sTexture, vTextureCoord + vec2(uTexelSize.x, 0.0)).rgb\n"
            + "            + texture2D(sTexture, vTextureCoord - vec2(uTexelSize.x, 0.0)).rgb\n"
            + "            + texture2D(sTexture, vTextureCoord + vec2(0.0, uTexelSize.y)).rgb\n"
            + "            + texture2D(sTexture, vTextureCoord - vec2(0.0, uTexelSize.y)).rgb;\n"
            + "    gl_FragColor = vec4(clamp(c.rgb * (1.0 + 4.0 * uSharpness) - n * uSharpness, 0.0, 1.0), c.a);\n"
            + "}\n";
    private final float sharpness;

    public SharpenFilter(float sharpness) {
        super(SHADER);
        this.sharpness = sharpness;
    }

    @Override
    protected void onDraw() {
        GLES20.glUniform1f(getHandle("uSharpness"), sharpness);
    }
}
