package app.media.camera.config;

/**
 * Settings a camera session is opened with: which camera, sizes of the camera, the preview, the
 * target picture and the encoded video, frame rate and audio.
 */
public class CameraParams {

    /** 0 = back camera, 1 = front camera. */
    public int cameraFacing = 1;

    /** Same meaning as cameraFacing, used by the live source. */
    public int facing = 1;

    public boolean cameraEnabled = true;

    public boolean disableAudio;

    /** Whether the audio permission has been checked. */
    public boolean audioChecked;

    public Size2 cameraSize = new Size2(1280, 720);

    public Size2 previewSize = new Size2(720, 1280);

    public Size2 targetSize = new Size2(720, 1280);

    public Size2 encodeSize = new Size2(720, 1280);

    /** Round the encode size down to a multiple of 16. */
    public boolean alignEncodeSize;

    public int fps = 30;

    public int videoBitrate = 4 * 1024 * 1024;

    public int audioSampleRate = 44100;

    public int audioChannels = 1;

    public static CameraParams obtain() {
        return new CameraParams();
    }

    public static CameraParams getDefault() {
        return new CameraParams();
    }

    /** Uses the size as camera (landscape order) and target size. */
    public void applySize(Size2 size) {
        if (size == null) {
            return;
        }
        targetSize = new Size2(size.width, size.height);
        cameraSize = new Size2(Math.max(size.width, size.height), Math.min(size.width, size.height));
    }
}
