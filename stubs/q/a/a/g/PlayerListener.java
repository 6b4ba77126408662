// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): the filter base of the texture path; passes frames through unchanged.
package q.a.a.g;

import imaging.gl.pipeline.source.TextureSource;

/**
 * A filter of the image graph. Without a GPU it hands each frame (a bitmap, or a texture id on the
 * GL path) on to its targets unchanged.
 */
public class PlayerListener extends b implements TextureSource {

    /** The texture last handed on. */
    public int textureOut;

    /** Takes a texture from the node before; the unchanged texture goes on to the targets. */
    public void newTextureReady(int texture, TextureSource source, boolean newData) {
        if (destroyed) {
            return;
        }
        textureOut = texture;
        onDrawFrame();
        for (b target : targets) {
            if (target instanceof PlayerListener) {
                ((PlayerListener) target).newTextureReady(texture, this, newData);
            }
        }
    }

    /** Draws the frame; without a GPU there is nothing to draw. */
    public void onDrawFrame() {
    }

    @Override
    public int getTextOutID() {
        return textureOut;
    }
}
