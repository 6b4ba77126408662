// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): sharpening and highlight/midtone adjustment (deblur); without a GPU the frame passes through.
package gl.image.core.filter.effect;

import imaging.gl.pipeline.filter.PlayerListener;

public class ImageAdjustFilter extends PlayerListener {

    /** True when the values below are set from outside rather than the filter's defaults. */
    public boolean isExtern;
    public float intensity;
    public float highLightMerge;
    public float midLightMerge;
}
