/*
 * Supplies ShaderProgram with a GL_TEXTURE_2D target and a fragment shader that copies the texel
 * at each interpolated coordinate, so a frame is drawn with no colour change.
 */
package app.media.gl.program;

import android.opengl.GLES20;

/**
 * Draws a plain 2D texture (a rendered frame) as it is.
 */
public class ShaderDrawer extends ShaderProgram {

    public static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 vCoord;\n"
            + "uniform sampler2D uTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vCoord);\n"
            + "}\n";

    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    @Override
    public int getTextureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }
}
