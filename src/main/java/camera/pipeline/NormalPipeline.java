package camera.pipeline;

import camera.config.CameraConfig;
import camera.info.CameraInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera pipeline: the camera is opened on the pipeline's thread (PipelineStartTask); each
 * NV21 frame is given to the raw-data callback, if any, and split into its planes (FrameDataTask)
 * before it is drawn and handed on.
 */
public class NormalPipeline extends AlternatePipeline {

    public RawDataCallback rawDataCallback;
    public byte[] previewData;
    public PreviewParams startParams = new PreviewParams();
    public final AtomicBoolean startDone = new AtomicBoolean(false);

    public NormalPipeline(CameraConfig config, CameraInfo cameraInfo) {
        super(config, cameraInfo);
    }

    public static void startPreview(NormalPipeline pipeline, PreviewParams params) {
        if (params != null && !params.enabled) {
            return;
        }
        pipeline.openCamera();
    }

    @Override
    public void start() {
        startDone.set(false);
        if (handler != null) {
            handler.post(new PipelineStartTask(this));
        }
    }

    @Override
    public Runnable newFrameTask(byte[] data) {
        return new FrameDataTask(this, data);
    }

    @Override
    public Runnable newClearBusyTask() {
        return new ClearBusyTask(this);
    }

    @Override
    public void setRenderOption(RawDataCallback callback) {
        this.rawDataCallback = callback;
    }

    /** Receives each camera preview frame as NV21 bytes with its size. */
    public interface RawDataCallback {
        void onCameraRawData(byte[] data, int width, int height);
    }
}
