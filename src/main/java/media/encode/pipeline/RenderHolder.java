/*
 * Copies the camera's external texture into the offscreen frame, optionally mirrored left to
 * right. setMode rebuilds filter.matrix from identity each call. CameraFilter carries the position
 * and texture matrices: positions go through uMatrix and texture coordinates through uTexMatrix.
 * Before each draw, onDraw uploads transformMatrix.
 */
package media.encode.pipeline;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.media.gl.program.ShaderProgram;

/**
 * GL state of the record thread: the filter that copies the camera (OES) texture into the
 * offscreen frame. Mode 1 mirrors the picture horizontally, 0 keeps it.
 */
public class RenderHolder {

    public final CameraFilter filter = new CameraFilter();
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
        // Resetting first means a later call with 0 undoes an earlier mirror, and calling with 1
        // twice does not flip the picture back.
        Matrix.setIdentityM(filter.matrix, 0);
        if (mode == 1) {
            // Negates x: a vertex at x = 0.5 lands at -0.5. Any mode other than 1 keeps the
            // identity.
            Matrix.scaleM(filter.matrix, 0, -1f, 1f, 1f);
        }
    }

    /**
     * Draws an external camera texture; transformMatrix is the SurfaceTexture's matrix of the
     * latched image.
     */
    public static class CameraFilter extends ShaderProgram {
        public static final String VERTEX = "attribute vec4 aPosition;\n"
                + "attribute vec4 aCoord;\n"
                + "uniform mat4 uMatrix;\n"
                + "uniform mat4 uTexMatrix;\n"
                + "varying vec2 vCoord;\n"
                + "void main() {\n"
                + "    gl_Position = uMatrix * aPosition;\n"
                + "    vCoord = (uTexMatrix * aCoord).xy;\n"
                + "}\n";
        public static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vCoord;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "void main() {\n"
                + "    gl_FragColor = texture2D(uTexture, vCoord);\n"
                + "}\n";

        /**
         * Holds identity until the caller stores the matrix of the latched frame. onDraw reads it
         * on every draw, so a new value applies from the next draw.
         */
        public float[] transformMatrix = identity();
        public int texMatrixHandle;

        @Override
        public String getVertexShader() {
            return VERTEX;
        }

        @Override
        public String getFragmentShader() {
            return FRAGMENT;
        }

        @Override
        public int getTextureTarget() {
            // Must match the samplerExternalOES uniform in FRAGMENT.
            return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        }

        @Override
        public void init() {
            super.init();
            // Looked up after super.init() and kept for onDraw. If the uniform is absent, GL
            // returns -1, and uploads to location -1 are ignored.
            texMatrixHandle = GLES20.glGetUniformLocation(programId, "uTexMatrix");
        }

        @Override
        public void onDraw() {
            // Passes false for transpose, which keeps the column-major layout that
            // android.opengl.Matrix produces.
            GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, transformMatrix, 0);
        }
    }
}
