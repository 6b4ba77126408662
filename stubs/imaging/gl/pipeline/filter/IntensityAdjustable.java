// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): filters whose strength can be set.
package imaging.gl.pipeline.filter;

/** A filter whose strength can be set, 0 (off) to 1 (full). */
public interface IntensityAdjustable {

    void setIntensity(float intensity);
}
