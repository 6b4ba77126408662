// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): the end of the graph that reads each frame back as YUV for the encoder.
package q.a.a.l;

import java.nio.ByteBuffer;

import imaging.gl.pipeline.source.TextureSource;
import q.a.a.g.PlayerListener;

/**
 * Reads the frame it was given back into memory (I420, width x height) when drawn. Without a
 * GPU the pixels cannot be read, so a black frame of the render size is handed out.
 */
public class SoftFrameOutput extends PlayerListener {

    public interface Listener {
        void outputData(ByteBuffer buffer, long showStampUs);
    }

    public volatile Listener listener;

    private boolean framePending;

    @Override
    public void newTextureReady(int texture, TextureSource source, boolean newData) {
        if (destroyed) {
            return;
        }
        textureOut = texture;
        framePending = true;
    }

    @Override
    public void onDrawFrame() {
        Listener l = listener;
        if (!framePending || l == null || width <= 0 || height <= 0) {
            return;
        }
        framePending = false;
        int ySize = width * height;
        ByteBuffer buffer = ByteBuffer.allocateDirect(ySize * 3 / 2);
        for (int i = ySize; i < buffer.capacity(); i++) {
            buffer.put(i, (byte) 128);
        }
        l.outputData(buffer, System.nanoTime() / 1000);
    }
}
