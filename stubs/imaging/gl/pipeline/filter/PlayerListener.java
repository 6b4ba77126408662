// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a filter node that passes frames through unchanged.
package imaging.gl.pipeline.filter;

/**
 * Base filter of the image graph (the library's q.a.a.g.PlayerListener under its other name).
 * Without a GPU it hands each frame on to its targets unchanged.
 */
public class PlayerListener extends q.a.a.g.PlayerListener {
}
