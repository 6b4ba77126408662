// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a filter with several input textures.
package imaging.gl.pipeline.filter;

import imaging.gl.pipeline.source.TextureSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter drawing from several inputs. Each input source is registered at a slot; once every slot
 * has a texture for the frame, the frame is drawn. Without a GPU the shader is not run and the
 * slot 0 texture is the output.
 */
public class MultiInputFilter extends PlayerListener {

    public final int numOfInputs;

    /** Registered input sources, by slot. */
    public final List<TextureSource> filterLocations = new ArrayList<>();

    private final int[] textures;
    private final boolean[] received;

    public int outputTexture;

    public MultiInputFilter(int numOfInputs) {
        this.numOfInputs = numOfInputs;
        this.textures = new int[numOfInputs];
        this.received = new boolean[numOfInputs];
    }

    public String getFragmentShader() {
        return "";
    }

    public void clearRegisteredFilterLocations() {
        filterLocations.clear();
    }

    public void registerFilterLocation(TextureSource source, int location) {
        filterLocations.remove(source);
        filterLocations.add(Math.min(location, filterLocations.size()), source);
    }

    public synchronized void newTextureReady(int texture, TextureSource source, boolean newData) {
        int slot = filterLocations.indexOf(source);
        if (slot < 0 || slot >= numOfInputs) {
            return;
        }
        textures[slot] = texture;
        received[slot] = true;
        for (boolean r : received) {
            if (!r) {
                return;
            }
        }
        outputTexture = textures[0];
        java.util.Arrays.fill(received, false);
        super.newTextureReady(outputTexture, this, newData);
    }

    public void releaseFrameBuffer() {
        outputTexture = 0;
    }

    @Override
    public void destroy() {
        releaseFrameBuffer();
        super.destroy();
    }
}
