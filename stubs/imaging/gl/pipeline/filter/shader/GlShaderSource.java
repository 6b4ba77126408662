// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): the plain shader filter a source starts with; passes frames through unchanged.
package imaging.gl.pipeline.filter.shader;

import imaging.gl.pipeline.filter.PlayerListener;

/** The default filter of a render chain: draws the frame as it is. */
public class GlShaderSource extends PlayerListener {
}
