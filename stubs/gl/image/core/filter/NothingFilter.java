// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a filter that draws the frame as it is.
package gl.image.core.filter;

import imaging.gl.pipeline.filter.PlayerListener;

public class NothingFilter extends PlayerListener {
}
