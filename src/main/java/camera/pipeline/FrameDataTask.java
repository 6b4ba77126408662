/*
 * Runnable that loads one camera preview frame into a NormalPipeline. If a raw data callback is
 * set, the frame is copied into the reused previewData array, which goes to the callback with the
 * preview size; otherwise previewData simply points at the frame. The pipeline then counts the
 * frame, updates its render size, and splits previewData into the Y and UV direct buffers. It
 * clears idle last, and ClearBusyTask sets idle back.
 */
package camera.pipeline;

import app.live.media.log.Log2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class FrameDataTask implements Runnable {

    public final NormalPipeline pipeline;
    public final byte[] frameData;

    public FrameDataTask(NormalPipeline pipline, byte[] data) {
        this.pipeline = pipline;
        this.frameData = data;
    }

    @Override
    public void run() {
        if (this.pipeline.cameraController == null) {
            return;
        }
        if (this.pipeline.rawDataCallback != null && this.frameData.length > 0) {
            // The copy array is reallocated only when the frame length changes, so equal-sized
            // frames reuse one array.
            if (this.pipeline.previewData == null || this.pipeline.previewData.length != this.frameData.length) {
                this.pipeline.previewData = new byte[this.frameData.length];
            }
            System.arraycopy(this.frameData, 0, this.pipeline.previewData, 0, this.frameData.length);
            this.pipeline.rawDataCallback.onCameraRawData(this.pipeline.previewData, this.pipeline.config.previewWidth, this.pipeline.config.previewHeight);
        } else {
            this.pipeline.previewData = this.frameData;
        }

        this.pipeline.frameCount++;
        this.pipeline.setRenderSize(this.pipeline.config.previewWidth, this.pipeline.config.previewHeight);

        // Example: 720x1280 gives 921600 luma bytes and 460800 chroma bytes, so previewData must
        // hold at least 1382400 bytes.
        int planerSize = this.pipeline.config.previewWidth * this.pipeline.config.previewHeight;
        Log2.getInstance().log("Pipeline_Normal_pip->PIPLINE", "camera preview width " + this.pipeline.config.previewWidth + " height " + this.pipeline.config.previewHeight + "planerSize:" + planerSize + " data length:" + this.pipeline.previewData.length);

        // luma plane followed by a half-size chroma plane
        if (this.pipeline.yBuffer == null || this.pipeline.yBuffer.limit() < planerSize) {
            // A buffer is allocated only when missing or smaller than needed; larger buffers from
            // earlier frames are kept.
            this.pipeline.yBuffer = ByteBuffer.allocateDirect(planerSize);
        }
        if (this.pipeline.uvBuffer == null || this.pipeline.uvBuffer.limit() < planerSize / 2) {
            this.pipeline.uvBuffer = ByteBuffer.allocateDirect(planerSize / 2);
        }
        // put writes from the current position; resetting the position to 0 afterwards makes each
        // frame start at the front.
        this.pipeline.yBuffer.put(this.pipeline.previewData, 0, planerSize);
        this.pipeline.uvBuffer.put(this.pipeline.previewData, planerSize, planerSize / 2);
        ((Buffer) this.pipeline.yBuffer).position(0);
        ((Buffer) this.pipeline.uvBuffer).position(0);
        this.pipeline.idle = false;
    }
}
