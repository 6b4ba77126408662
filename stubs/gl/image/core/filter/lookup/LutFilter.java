// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): colour lookup table filter; without a GPU the frame passes through.
package gl.image.core.filter.lookup;

import imaging.gl.pipeline.filter.PlayerListener;

public class LutFilter extends PlayerListener {
}
