// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a renderer whose output size can be set.
package graphics.image.processing;

public interface SizedRenderer {

    void setRenderSize(int width, int height);
}
