// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): Gaussian blur; without a GPU the frame passes through.
package gl.image.core.filter.effect;

import imaging.gl.pipeline.filter.PlayerListener;

public class GaussianBlurFilter extends PlayerListener {

    /** Blur radius in pixels, 1 to 25. */
    public int fixedBlurRadius = 4;
}
