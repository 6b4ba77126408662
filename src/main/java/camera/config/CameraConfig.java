package camera.config;

import app.player.DecodeConfig;
import app.player.DecodeConfig.DecodeMode;

/**
 * Fields here are public mutable defaults read directly by callers; the alternateMode flag the
 * pipelines check is inherited rather than declared here.
 */
public class CameraConfig extends DecodeConfig {
    public boolean mirrorPreview = false;
    public int previewFps = 15;
    public long cacheExpireMs = 1000;

    public boolean recording = false;
    public int burstCount = 6;
    public int maxRetries = 5;
    public int exposureCompensation = -1;
    public boolean flashEnabled = false;
    public long retryIntervalMs = 5;
    public long captureTimeoutMs = 5000;
    public long focusTimeoutMs = 2000;
    public boolean faceDetection = false;
    public boolean stabilization = false;
    public boolean autoWhiteBalance = false;
    public boolean autoExposure = false;
    public int minFps = 15;
    public int maxFps = 20;
    public int zoomLevel;
    public String sceneMode;
    public String focusMode;
    public DecodeMode zoomSettings;

    /* Live push settings (sizes in pixels, bitrates in bits per second). */
    public int outputWidth;
    public int outputHeight;
    public int videoWidth;
    public int videoHeight;
    public int visualWidth;
    public int visualHeight;
    public int encodeWidth;
    public int encodeHeight;
    public int canvasWidth;
    public int canvasHeight;
    /** Size of the merged (mixed) canvas; 0 when the push is not mixed. */
    public int mergeWidth;
    public int mergeHeight;
    public int videoBitrate;
    public int audioBitrate;
    public int quality;
    public boolean hardEncode;
    public boolean softEncode;
    public boolean isPortrait = true;
    public String pushUrl;

    /** Size of the picture the camera source renders, and its clockwise rotation. */
    public int targetWidth = 720;
    public int targetHeight = 1280;
    public int rotation;
    /** Microphone settings of the camera source: samples per second, channels, PCM encoding. */
    public int audioSampleRate = 44100;
    public int audioChannels = 1;
    public int audioFormat = 2;

    /** Whether the microphone is recorded into the push. */
    public boolean audioRecord = true;

    /** Video of the push: capture size, frame rate, codec. */
    public int captureWidth = 720;
    public int captureHeight = 1280;
    public int videoFps = 15;
    public boolean h265Enabled = false;

    /** The RTC room joined: channel, user ids and signature, role (1 broadcaster, 2 audience). */
    public String channel;
    public String userSig;
    public int uid;
    public int localUid;
    public int clientRole = 2;
    public boolean host;

    /** Remote SDK settings of the app (PushConfigParser.SdkConfig). */
    public boolean startupDelayEnabled;
    public int sessionTimeout = 2000;
    public int maxSessionAge = 10000;
    public boolean retryEnabled;
    public int batchSize = 5;
    public int batchCount = 5;
    public int uploadRetries = 6;
    /** Samples per channel in one captured audio frame. */
    public int audioFrameSize = 1024;
}
