// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): face blush filter, passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import imaging.gl.pipeline.filter.IntensityAdjustable;
import imaging.gl.pipeline.filter.PlayerListener;

/** Blush on the detected face; intensity 0 is off. */
public class FaceBlushFilter extends PlayerListener implements IntensityAdjustable {

    public float intensity;

    @Override
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
