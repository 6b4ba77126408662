/*
 * Runnable that loads one camera preview frame into an AlternatePipeline. It works like
 * FrameDataTask but has no raw data callback or copy, and it reads the frame array directly. It
 * counts the frame, updates the render size, and fills the Y buffer and the half-size UV buffer.
 * It then rewinds both buffers and clears the idle flag, which ClearBusyHandlerTask sets back.
 */
package camera.pipeline;

import app.live.media.log.Log2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PreviewFrameTask implements Runnable {

    public final AlternatePipeline pipeline;
    public final byte[] frameData;

    public PreviewFrameTask(AlternatePipeline pipline, byte[] data) {
        this.pipeline = pipline;
        this.frameData = data;
    }

    @Override
    public void run() {
        // stopCamera nulls the device, so frames that arrive after a stop are dropped here; the
        // controller itself must still be non-null.
        if (this.pipeline.cameraController.cameraDevice == null) {
            return;
        }
        this.pipeline.frameCount++;
        this.pipeline.setRenderSize(this.pipeline.config.previewWidth, this.pipeline.config.previewHeight);

        // Example: 640x480 gives 307200 luma and 153600 chroma bytes, so the frame needs at least
        // 460800 bytes.
        int planerSize = this.pipeline.config.previewWidth * this.pipeline.config.previewHeight;
        Log2.getInstance().log("Pipeline_Normal_pip->PIPLINE", "camera preview width " + this.pipeline.config.previewWidth + " height " + this.pipeline.config.previewHeight + "planerSize:" + planerSize + " data length:" + this.frameData.length);
        if (this.pipeline.yBuffer == null || this.pipeline.yBuffer.limit() < planerSize) {
            this.pipeline.yBuffer = ByteBuffer.allocateDirect(planerSize);
        }
        if (this.pipeline.uvBuffer == null || this.pipeline.uvBuffer.limit() < planerSize / 2) {
            this.pipeline.uvBuffer = ByteBuffer.allocateDirect(planerSize / 2);
        }
        this.pipeline.yBuffer.put(this.frameData, 0, planerSize);
        this.pipeline.uvBuffer.put(this.frameData, planerSize, planerSize / 2);
        ((Buffer) this.pipeline.yBuffer).position(0);
        ((Buffer) this.pipeline.uvBuffer).position(0);
        this.pipeline.idle = false;
    }
}
