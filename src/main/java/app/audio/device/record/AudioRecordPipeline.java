/*
 * Runs microphone capture for the audio chain. startAudioRecord builds an AudioRecordSource from
 * the current CameraConfig and starts it, and stopAudioRecord tears it down. Captured frames pass
 * through ProcessorAdapter, which reads listener on every frame, so setAudioProcessor can swap or
 * clear the processor while recording runs. Start and stop both lock the pipeline instance.
 * isRecording only reports whether a source object exists.
 */
package app.audio.device.record;

import android.media.AudioRecord;

import app.player.callback.AudioController;
import camera.config.CameraConfig;
import camera.info.CameraInfo;
import app.live.media.log.Log2;
import app.media.VideoFrame;

public class AudioRecordPipeline implements AudioController {
    public CameraConfig cameraEncoder;
    public AudioRecordSource recordSource = null;
    public AudioController.AudioProcessor listener;
    public CameraInfo errorCallback; // 错误回调

    public AudioRecordPipeline(CameraConfig config, CameraInfo callback) {
        cameraEncoder = config;
        errorCallback = callback;
    }

    @Override
    public boolean isRecording() {
        return recordSource != null;
    }

    @Override
    public void startAudioRecord() {
        synchronized (this) {
            if (recordSource == null) {
                Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE", " startAudioRecord");

                int sampleRate = cameraEncoder.audioSampleRate;
                int channelCount = cameraEncoder.audioChannels;
                int AUDIO_FRAME_SIZE_PER_CHANNEL = cameraEncoder.audioFrameSize;

                // The read size is fixed at 2048 bytes. It is also assigned to bufferSize below,
                // because the source's own bufferSize field starts at 0 and the read loop sizes
                // its array from that field.
                recordSource = new AudioRecordSource(sampleRate, channelCount, 2048);
                recordSource.setErrorCallback(errorCallback);
                recordSource.sampleRate = sampleRate;
                recordSource.channelCount = channelCount;
                recordSource.bufferSize = 2048;
                recordSource.frameCallback = new ProcessorAdapter();
                recordSource.startRecording();
            }
        }

    }

    @Override
    public synchronized void stopAudioRecord() {
        if (recordSource != null) {
            Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE", " stopAudioRecord");

            recordSource.stopRecording();
            AudioRecordSource source = recordSource;
            if (source.recording) {
                source.stopRecording();
                source.recordThread = null;
            }
            AudioRecord audioRecord = source.audioRecord;
            if (audioRecord != null) {
                audioRecord.release();
                source.audioRecord = null;
            }
            // This takes the lock the read loop holds while it delivers a frame, so once the block
            // exits no further frame reaches the callback.
            synchronized (source.bufferLock) {
                source.frameCallback = null;
            }
            recordSource = null;
            // The processor is dropped as well, so after a restart setAudioProcessor must be
            // called again before frames are processed.
            listener = null;
        }

    }

    @Override
    public void setAudioProcessor(AudioProcessor processor) {
        listener = processor;
    }

    public class ProcessorAdapter implements AudioController.AudioProcessor {
        public ProcessorAdapter() {
        }

        @Override
        public VideoFrame process(VideoFrame input) {
            // listener is copied to a local, so clearing it between the check and the call cannot
            // throw. When no processor is set, the frame is returned unchanged.
            AudioController.AudioProcessor processor = listener;
            if (processor != null) {
                return processor.process(input);
            } else {
                return input;
            }
        }
    }
}
