package media.audio.recorder;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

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
        finish();
    }

    private void finish() {
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.a();
        }
    }
}
