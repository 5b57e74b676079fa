package com.jaltelio.videoeffect.glfilter.base;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

/**
 * 原样输出的基础滤镜：用 GLES 2.0 把一张外部纹理（OES）画到整个四边形上。
 * 子类只提供片元着色器的 main()，可以使用 sTexture、vTextureCoord、uTexelSize（一个像素的纹理坐标步长）
 * 和亮度权重 W，并在 onDraw() 里设置自己的 uniform。所有 GL 调用都要在有当前 GL 上下文的线程上进行。
 */
public class BaseFilter {
    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uSTMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * aPosition;\n"
            + "    vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
            + "}\n";
    private static final String COPY_MAIN = "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    /** x, y, u, v of a full-frame triangle strip. */
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f};

    private final String fragmentMain;
    private final HashMap<String, Integer> handles = new HashMap<>();
    private FloatBuffer quad;
    private int program;
    private int vertexShader;
    private int fragmentShader;
    private int width;
    private int height;

    public BaseFilter() {
        this(COPY_MAIN);
    }

    protected BaseFilter(String fragmentMain) {
        this.fragmentMain = fragmentMain;
    }

    private String fragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform vec2 uTexelSize;\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + fragmentMain;
    }

    /** Compiles and links the program in the current GL context; a shader error throws. */
    public void setup() {
        handles.clear();
        vertexShader = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader());
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            release();
            throw new RuntimeException("Could not link program: " + log);
        }
        quad = ByteBuffer.allocateDirect(QUAD.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD);
        ((Buffer) quad).position(0);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader " + type + ": " + log);
        }
        return shader;
    }

    /** Creates an external (OES) texture for a SurfaceTexture in the current GL context. */
    public static int createOesTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /** Size of the frame drawn into, for uTexelSize. */
    public void setFrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Draws texture texName over the quad placed by mvpMatrix; stMatrix maps the texture
     * coordinates (SurfaceTexture.getTransformMatrix).
     */
    public void draw(int texName, float[] mvpMatrix, float[] stMatrix) {
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(getHandle("uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(getHandle("uSTMatrix"), 1, false, stMatrix, 0);
        if (width > 0 && height > 0) {
            GLES20.glUniform2f(getHandle("uTexelSize"), 1f / width, 1f / height);
        }
        int position = getHandle("aPosition");
        int textureCoord = getHandle("aTextureCoord");
        ((Buffer) quad).position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        ((Buffer) quad).position(2);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texName);
        GLES20.glUniform1i(getHandle("sTexture"), 0);
        onDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    /** Hook for subclasses: set their own uniforms (the program is in use). None here. */
    protected void onDraw() {
    }

    /** Location of an attribute or uniform of this program, looked up once. */
    protected final int getHandle(String name) {
        Integer handle = handles.get(name);
        if (handle == null) {
            handle = GLES20.glGetAttribLocation(program, name);
            if (handle == -1) {
                handle = GLES20.glGetUniformLocation(program, name);
            }
            handles.put(name, handle);
        }
        return handle;
    }

    /** Deletes the program and shaders; setup() may be called again afterwards. */
    public void release() {
        if (program != 0) GLES20.glDeleteProgram(program);
        if (vertexShader != 0) GLES20.glDeleteShader(vertexShader);
        if (fragmentShader != 0) GLES20.glDeleteShader(fragmentShader);
        program = 0;
        vertexShader = 0;
        fragmentShader = 0;
        handles.clear();
    }
}
