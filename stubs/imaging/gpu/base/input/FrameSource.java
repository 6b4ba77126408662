// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): the input node of the graph; keeps the last camera frame given and hands its texture on unchanged.
package imaging.gpu.base.input;

/**
 * First node of an image graph: the picture it is given goes on to the filters added as its
 * targets. Without a GPU the camera bytes are only kept, not uploaded.
 */
public class FrameSource extends q.a.a.g.PlayerListener {

    public byte[] frame;
    public int frameFormat;

    /** Takes the newest camera frame; a later one replaces it before it is drawn. */
    public synchronized void putFrame(byte[] data, int format) {
        frame = data;
        frameFormat = format;
    }

    /** Sends the current texture through the graph. */
    public void render() {
        newTextureReady(textureOut, this, true);
    }
}
