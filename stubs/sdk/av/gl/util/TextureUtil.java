// Stand-in for the media SDK's texture helper (sdk.av.gl.util; not served): creates one GL texture.
package sdk.av.gl.util;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public final class TextureUtil {

    private TextureUtil() {
    }

    /** external: a camera (OES) texture, else a plain 2D texture; linear filtering, clamped. */
    public static int createTextureID(boolean external) {
        int target = external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(target, ids[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }
}
