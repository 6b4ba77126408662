// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a filter node that passes frames through unchanged.
package imaging.gl.pipeline.filter;

import imaging.gl.pipeline.source.TextureSource;

/**
 * Base filter of the image graph. Without a GPU it hands each frame (a bitmap, or a texture id on
 * the GL path) on to its targets unchanged.
 */
public class PlayerListener extends q.a.a.g.b implements TextureSource {

    /** The texture last handed on. */
    public int textureOut;

    /** Takes a texture from the node before; the unchanged texture goes on to the targets. */
    public void newTextureReady(int texture, TextureSource source, boolean newData) {
        if (destroyed) {
            return;
        }
        textureOut = texture;
        onDrawFrame();
        for (q.a.a.g.b target : targets) {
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
