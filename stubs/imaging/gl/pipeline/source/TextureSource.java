// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a node that hands textures on.
package imaging.gl.pipeline.source;

/** A node whose output texture other filters take as an input. */
public interface TextureSource {

    /** The texture the node last put out, 0 before its first frame. */
    int getTextOutID();
}
