// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): the basic filter, which passes textures through unchanged.
package graphics.image.processing.filter;

import graphics.image.processing.SizedRenderer;
import graphics.image.processing.output.TextureOutput;

/**
 * Basic filter of the image graph: takes a texture, draws it (nothing without a GPU) and hands it
 * on to its targets.
 */
public class BaseFilter extends TextureOutput implements SizedRenderer {
}
