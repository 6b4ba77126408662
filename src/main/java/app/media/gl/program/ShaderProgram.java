/*
 * Compiles a shared vertex shader with a subclass's fragment shader and draws one texture on a
 * quad as a four-vertex triangle strip. init caches attribute and uniform locations and builds
 * direct buffers of the quad, so it must run before draw. draw uses the program and uploads
 * matrix, then lets onDraw set extra uniforms. It binds the texture on unit 0, draws, then
 * disables the attributes and unbinds.
 */
package app.media.gl.program;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A GL program that draws one texture onto a full quad through matrix. init() needs a current GL
 * context; subclasses give the texture target and fragment shader.
 */
public abstract class ShaderProgram {

    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aCoord;\n"
            + "uniform mat4 uMatrix;\n"
            + "varying vec2 vCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMatrix * aPosition;\n"
            + "    vCoord = aCoord;\n"
            + "}\n";

    /**
     * Strip order is top-left, bottom-left, top-right, bottom-right. COORDS pairs texture v = 0
     * with y = 1, so the texture's first row is drawn at the top.
     */
    public static final float[] POSITIONS = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};
    public static final float[] COORDS = {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};

    public int programId;
    public int textureWidth;
    public int textureHeight;
    /**
     * Starts as identity so draw works before any projection is set. It is a 16-float array of the
     * kind MatrixUtils.getMatrix fills.
     */
    public float[] matrix = identity();

    public int positionHandle;
    public int coordHandle;
    public int matrixHandle;
    public int textureHandle;
    public FloatBuffer positionBuffer;
    public FloatBuffer coordBuffer;

    public static float[] identity() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    public abstract String getFragmentShader();

    public abstract int getTextureTarget();

    public String getVertexShader() {
        return VERTEX_SHADER;
    }

    /** Sets the subclass's own uniforms; called with the program in use. */
    public void onDraw() {
    }

    /**
     * Needs a current GL context. The names looked up must match the shader sources, or GL returns
     * -1 for that location.
     */
    public void init() {
        programId = createProgram(getVertexShader(), getFragmentShader());
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
        coordHandle = GLES20.glGetAttribLocation(programId, "aCoord");
        matrixHandle = GLES20.glGetUniformLocation(programId, "uMatrix");
        textureHandle = GLES20.glGetUniformLocation(programId, "uTexture");
        positionBuffer = toBuffer(POSITIONS);
        coordBuffer = toBuffer(COORDS);
    }

    public void draw(int textureId) {
        GLES20.glUseProgram(programId);
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, matrix, 0);
        // Runs after glUseProgram, so any uniforms a subclass sets go to this program.
        onDraw();
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(coordHandle);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 0, coordBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(getTextureTarget(), textureId);
        // Points the sampler at texture unit 0, where the texture was just bound.
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
        GLES20.glBindTexture(getTextureTarget(), 0);
    }

    public static FloatBuffer toBuffer(float[] values) {
        // 4 bytes per float, in native byte order as GL expects. The position is reset to 0 so GL
        // reads from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // Deleting after attaching only flags the shaders; GL frees them once the program itself
        // is deleted.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
