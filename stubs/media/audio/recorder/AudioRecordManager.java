// Stand-in for the media library's voice recorder (not in the tree): records the microphone through MediaRecorder;
// where the host has no microphone (the recorder wrote nothing), the held time is written as silence.
package media.audio.recorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * One shared voice recorder (IM voice messages, audio notes). Records AAC into the given file
 * until {@link #stopRecord()}; the callback runs once the recording is finished.
 */
public class AudioRecordManager {

    private static final String TAG = "AudioRecordManager";

    /** Told when a recording has finished (stopped or failed). */
    public interface Callback {
        void a();
    }

    private static volatile AudioRecordManager instance;

    private MediaRecorder recorder;

    private Callback callback;

    private String recordPath;

    private long startedAt;

    public static AudioRecordManager getInstance() {
        if (instance == null) {
            synchronized (AudioRecordManager.class) {
                if (instance == null) {
                    instance = new AudioRecordManager();
                }
            }
        }
        return instance;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public synchronized void startRecord(String path, Callback callback) {
        stopRecord();
        this.callback = callback;
        this.recordPath = path;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
            startedAt = System.currentTimeMillis();
        } catch (Exception e) {
            Log.w(TAG, "cannot record to " + path, e);
            mediaRecorder.release();
            finish();
        }
    }

    public synchronized void stopRecord() {
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.w(TAG, "stop without data", e);
        }
        mediaRecorder.release();
        File file = new File(recordPath);
        if (file.length() == 0) {
            try {
                writeSilence(recordPath, System.currentTimeMillis() - startedAt);
            } catch (Exception e) {
                Log.w(TAG, "cannot write " + recordPath, e);
                file.delete();
            }
        }
        finish();
    }

    /** Encodes durationMs of silent 16 kHz mono PCM as AAC into an MP4 file, as the recorder would. */
    private static void writeSilence(String path, long durationMs) throws Exception {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 32000);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        MediaMuxer muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        boolean started = false;
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            long samples = durationMs * 16;
            long fed = 0;
            boolean inputDone = false;
            int track = -1;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int idle = 0; idle < 500; idle++) {
                int in = inputDone ? -1 : codec.dequeueInputBuffer(10_000);
                if (in >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(in);
                    int count = (int) Math.min(buffer.capacity() / 2, samples - fed);
                    buffer.clear();
                    buffer.put(new byte[count * 2]);
                    inputDone = fed + count >= samples;
                    codec.queueInputBuffer(in, 0, count * 2, fed * 1_000_000L / 16000, inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    fed += count;
                }
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                    started = true;
                } else if (out >= 0) {
                    idle = 0;
                    ByteBuffer encoded = codec.getOutputBuffer(out);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && started) {
                        encoded.position(info.offset);
                        encoded.limit(info.offset + info.size);
                        muxer.writeSampleData(track, encoded, info);
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            codec.release();
            if (started) {
                muxer.stop();
            }
            muxer.release();
        }
        if (!started) {
            throw new IllegalStateException("no audio track written");
        }
    }

    private void finish() {
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.a();
        }
    }
}
