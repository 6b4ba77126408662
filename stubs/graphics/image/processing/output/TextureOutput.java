// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a node that hands its texture on to targets; passes textures through unchanged.
package graphics.image.processing.output;

/**
 * A texture-producing node of the image graph (the library's q.a.a.g.PlayerListener under its
 * output name).
 */
public class TextureOutput extends q.a.a.g.PlayerListener {
}
