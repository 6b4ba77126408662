/*
 * Captures 16-bit PCM from the microphone with an AudioRecord and hands each chunk to
 * frameCallback as a VideoFrame on a dedicated thread. startRecording builds the recorder and
 * starts the thread. The thread waits for the recorder to initialize, starts capture with retries,
 * then reads until recording is cleared, the thread is interrupted, a read fails or reads stay
 * empty. Failures are posted as events on errorCallback, cast to EngineSettings, with code 37120
 * and differing second arguments. stopRecording ends the loop; this class never releases the
 * AudioRecord.
 */
package app.audio.device.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import com.core.glcore.util.Log4Cam;

import app.engine.EngineSettings;
import camera.info.CameraInfo;
import app.media.VideoFrame;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioRecordSource extends AudioSourceBase {
    public AudioRecord audioRecord = null;
    public AudioErrorCallback errorListener;
    public CameraInfo errorCallback;
    /**
     * This is the number of bytes per read. With the default of 0 the read array has zero length,
     * every read returns 0, and the loop stops after 21 such reads, so callers set this before
     * startRecording.
     */
    public int bufferSize = 0;
    /**
     * The field is volatile because the caller's thread clears it while the record thread polls it
     * on every pass.
     */
    public volatile boolean recording = false;
    public Thread recordThread = null;
    public Object bufferLock = new Object();

    public AudioRecordSource(int sampleRate, int channelCount, int audioBufferSize) {
        super(audioBufferSize, sampleRate, channelCount, false);
    }

    public void setErrorCallback(CameraInfo errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void startRecording() {
        bitsPerSample = 16;

        // The size covers 120 ms of two-channel 16-bit audio, whatever channelCount is. At 44100
        // Hz: 44100*120/1000 = 5292 frames, *2*16 = 169344 bits, and >>3 = 21168 bytes.
        int bytesPerSecond = sampleRate * 120 / 1000 * 2 * 1 * bitsPerSample >> 3;
        int minBufferSize = AudioRecord.getMinBufferSize(
                sampleRate,
                channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT
        ) * 16;

        // The larger of this value and 16 times the platform minimum becomes the AudioRecord
        // buffer size.
        if (bytesPerSecond < minBufferSize) {
            bytesPerSecond = minBufferSize;
        }
        boolean ok = true;
        try {
            this.audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bytesPerSecond
            );
        } catch (Exception e) {
            // A failed constructor posts two events, with second argument 1 here and 0 just below,
            // and audioRecord keeps its previous value.
            if (this.errorCallback != null) {
                ((EngineSettings) this.errorCallback).postEvent(37120, 1, 0, null);
            }
            ok = false;
        }

        if (this.errorCallback != null && !ok) {
            ((EngineSettings) this.errorCallback).postEvent(37120, 0, 0, null);
        }

        // The thread starts even after a failure and does nothing if audioRecord is null. A new
        // thread is created only while recordThread is unset, and stopRecording does not unset it.
        this.recording = true;
        if (this.recordThread == null) {
            this.recordThread = new Thread(this.recordLoop, "live-media-AReThread");
            this.recordThread.start();
        }

    }

    public Runnable recordLoop = new Runnable() {
        private byte[] audioBuffer = null;
        private int lastRead = 0;

        @Override
        public void run() {
            // -19 is the value of Process.THREAD_PRIORITY_URGENT_AUDIO.
            Process.setThreadPriority(-19);
            if (AudioRecordSource.this.audioRecord != null) {
                int i = 0;
                // State 0 is AudioRecord.STATE_UNINITIALIZED. The loop waits up to five 100 ms
                // sleeps and then goes on regardless; an interrupted sleep does not count toward
                // the five.
                while (AudioRecordSource.this.audioRecord.getState() == 0 && i < 5) {
                    try {
                        Thread.sleep(100L);
                        i++;
                        Log4Cam.e("AudioRecorderWrapper", "mAudioRecord.getState " + AudioRecordSource.this.audioRecord.getState());
                    } catch (InterruptedException ignored) {
                    }
                }

                try {
                    AudioRecordSource.this.audioRecord.startRecording();

                    int j = 0;
                    // 3 is AudioRecord.RECORDSTATE_RECORDING. startRecording is retried after each
                    // 100 ms sleep, up to ten times. If the recorder still is not recording, the
                    // thread posts an event with second argument 2 and ends without calling stop.
                    while (AudioRecordSource.this.audioRecord.getRecordingState() != 3 && j < 10) {
                        try {
                            Thread.sleep(100L);
                            j++;
                            AudioRecordSource.this.audioRecord.startRecording();
                        } catch (InterruptedException ignored) {
                        }
                    }

                    if (AudioRecordSource.this.audioRecord.getRecordingState() != 3) {
                        if (AudioRecordSource.this.errorCallback != null) {
                            ((EngineSettings) AudioRecordSource.this.errorCallback).postEvent(37120, 2, 0, null);
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (AudioRecordSource.this.errorListener != null) {
                        AudioRecordSource.this.errorListener.onRecordError(e);
                        Log4Cam.e("AudioRecorderWrapper", "call MediaRecord.startRecording error ! [" + e.toString() + "]");
                    }

                    if (AudioRecordSource.this.errorCallback != null) {
                        ((EngineSettings) AudioRecordSource.this.errorCallback).postEvent(37120, 2, 0, null);
                    }
                    return;
                }

                // Count of consecutive empty reads; reset after every successful read
                int numReadFrames = 0;

                while (!Thread.interrupted() && AudioRecordSource.this.recording) {
                    // The array is allocated once at bufferSize and reused for every read.
                    if (this.audioBuffer == null) {
                        this.audioBuffer = new byte[AudioRecordSource.this.bufferSize];
                    }

                    this.lastRead = AudioRecordSource.this.audioRecord.read(this.audioBuffer, 0, AudioRecordSource.this.bufferSize);
                    if (this.lastRead > 0) {
                        // Delivery happens inside bufferLock, so an owner clearing frameCallback
                        // under the same lock waits for a frame in progress to finish.
                        synchronized (AudioRecordSource.this.bufferLock) {
                            if (AudioRecordSource.this.frameCallback != null) {
                                // Each chunk is copied into a new ByteBuffer because audioBuffer
                                // is overwritten by the next read. rewind returns the position to
                                // 0 so the consumer reads from the start.
                                ByteBuffer buffer = ByteBuffer.allocate(this.lastRead);
                                buffer.put(this.audioBuffer, 0, this.lastRead);
                                ((Buffer) buffer).rewind();
                                // The microsecond timestamp comes from the monotonic nanoTime
                                // clock and is taken after the read returns.
                                long timestamp = System.nanoTime() / 1000L;
                                VideoFrame inputFrame = new VideoFrame(buffer, timestamp, 2);
                                AudioRecordSource.this.frameCallback.process(inputFrame);
                            }
                        }

                        numReadFrames = 0;
                        continue;
                    }

                    // A negative return is an AudioRecord error code; the loop posts an event with
                    // second argument 3 and ends.
                    if (this.lastRead < 0) {
                        if (AudioRecordSource.this.errorListener != null) {
                            Log4Cam.e("AudioRecorderWrapper", "1 MediaRecorder.read() return errorcode=" + this.lastRead);
                        }

                        if (AudioRecordSource.this.errorCallback != null) {
                            ((EngineSettings) AudioRecordSource.this.errorCallback).postEvent(37120, 3, 0, null);
                        }
                        break;
                    }

                    // The 21st zero-byte read in a row ends the loop with the same event as a
                    // negative read.
                    if (++numReadFrames > 20) {
                        if (AudioRecordSource.this.errorListener != null) {
                            Log4Cam.e("AudioRecorderWrapper", "2 MediaRecorder.read() return errorcode=" + this.lastRead);
                        }

                        if (AudioRecordSource.this.errorCallback != null) {
                            ((EngineSettings) AudioRecordSource.this.errorCallback).postEvent(37120, 3, 0, null);
                        }
                        break;
                    }
                }

                Log4Cam.e("AudioRecorderWrapper", " mAudioRecord.stop() and release");
                try {
                    AudioRecordSource.this.audioRecord.stop();
                } catch (IllegalStateException e) {
                    if (AudioRecordSource.this.errorListener != null) {
                        Log4Cam.e("AudioRecorderWrapper", "mAudioRecord stop IllegalStateException");
                    }

                    if (AudioRecordSource.this.errorCallback != null) {
                        ((EngineSettings) AudioRecordSource.this.errorCallback).postEvent(37120, 2, 0, null);
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    public void stopRecording() {
        // Clearing recording lets the loop exit at its next check, but a blocking read can delay
        // that. join waits at most 3000 ms and then returns whether or not the thread has ended.
        if (recording) {
            recording = false;
            Thread thread = recordThread;
            if (thread != null) {
                try {
                    thread.join(3000L);
                } catch (Exception e) {
                    // This runs if the caller is interrupted during join; the record thread is
                    // then interrupted, and the loop condition checks for that.
                    recordThread.interrupt();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This is called when AudioRecord.startRecording throws inside the record thread.
     */
    public interface AudioErrorCallback {
        void onRecordError(Exception e);
    }
}
