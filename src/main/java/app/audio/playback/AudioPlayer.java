/*
 * Mixes PCM frames from several decoders into two streams each pass: one written to an AudioTrack
 * for local playback and one handed to an AudioProcess as surround extra data. PlayThread runs the
 * loop until stopRequested is set, taking one 2048-byte frame from every decoder in mixer.decodes
 * and scaling it by that decoder's playback or sendout volume through native calls. Flags such as
 * trackChangePending, resetSurround and fadeInPending are one-shot requests the loop consumes on
 * its next pass. audioTrack must already exist when the thread starts, because run() calls play()
 * on it first, and stop() ends the loop, joins the thread and tells the listener.
 */
package app.audio.playback;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.player.callback.PlayManagerAdapter;

import com.talvetra.mediabase.AudioMixerNative;
import com.talvetra.mediabase.MultiAudioPlayer.AudioFileDecode;
import com.talvetra.mediacore.audio.AudioProcess;

import app.media.VideoFrame;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class AudioPlayer {
    public static int mode = 1;
    /**
     * The play thread iterates mixer.decodes and locks on that list while mixing.
     */
    public AudioMixer mixer;

    /**
     * sampleRate, channelCount and bitsPerSample describe the PCM format; they are read when the
     * track is rebuilt and when the silence lead-in is sized.
     */
    public int sampleRate = 0;
    public int channelCount = 0;
    public int bitsPerSample = 0;
    /**
     * Overwritten with AudioTrack.getMinBufferSize whenever the track is rebuilt for a new stream
     * type.
     */
    public int bufferSize = 0;
    public AudioTrack audioTrack = null;
    public int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Length of silence queued ahead of sendout data when a fade-in is pending.
     */
    public int latencyMs = 200;
    public boolean fadeInPending = false;
    /**
     * When 1, sendout audio is reduced to mono before it reaches the AudioProcess; any other value
     * passes the mixed buffer through unchanged.
     */
    public int outputChannels = 2;
    public boolean resetSurround = false;
    public boolean trackChangePending = false;
    /**
     * Applied only while trackChangePending is true and it differs from streamType.
     */
    public int targetStreamType = AudioManager.STREAM_VOICE_CALL;
    public Object lock = new Object();
    public boolean surroundEnabled = true;
    public PlayManagerAdapter playListener = null;
    public AudioPlayer.PlayThread playThread = null;
    /**
     * Volatile so the play thread sees a stop request made on another thread at its next check.
     */
    public volatile boolean stopRequested = false;
    public AudioProcess audioProcess;
    /**
     * Collects two 1024-byte mono halves so each frame handed on is a full 2048 bytes.
     */
    public ByteBuffer surroundBuffer = ByteBuffer.allocate(2048);
    /**
     * audioProcess may be null; sendout audio is then still mixed but never forwarded.
     */
    public AudioPlayer(AudioProcess audioProcess) {

        this.audioProcess = audioProcess;
        mixer = new AudioMixer();
    }

    public class PlayThread extends Thread {
        public PlayThread() {

        }

        @Override
        @TargetApi(3)
        public void run() {
            // The loop below assumes the track is already playing; a rebuilt track is started
            // separately.
            audioTrack.play();
            for (; ; ) {

                // Checked once per pass, so a stop takes effect only after the current frame is
                // mixed and written.
                if (stopRequested) {

                    break;
                }

                if (trackChangePending && streamType != targetStreamType) {
                    // The old track is stopped and released before its replacement is built with
                    // the same format and the new stream type.
                    audioTrack.stop();
                    audioTrack.release();
                    streamType = targetStreamType;
                    try {
                        int channelFormat = channelCount == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
                        int encodingFormat = bitsPerSample == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;

                        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelFormat, encodingFormat);
                        audioTrack = new AudioTrack(streamType, sampleRate, channelFormat, encodingFormat, bufferSize, AudioTrack.MODE_STREAM);
                    } catch (Exception e) {
                        // On failure the thread exits at once, leaving audioTrack null and
                        // skipping the stop() call after the loop.
                        audioTrack = null;
                        return;
                    }

                    audioTrack.play();
                    // Cleared only after the new track is playing, so a failed rebuild never
                    // clears it.
                    trackChangePending = false;
                }


                // Each stays null until some decoder contributes, and null means that stream has
                // nothing this pass.
                ByteBuffer sendoutMixedPcm = null;
                ByteBuffer playbackMixedPcm = null;

                synchronized (mixer.decodes) {
                    for (AudioFileDecode decode : mixer.decodes) {
                        if (decode == null) {

                            continue;
                        }
                        // A decoder with no frame ready is skipped for both streams.
                        ByteBuffer framePcm = decode.getSampleFrame();
                        if (framePcm == null) {
                            continue;
                        }
                        if (!decode.isMutePlayback()) {
                            // The first contributing decoder is copied at its volume into a fresh
                            // buffer; each later one is added with weight 1.0 on the running sum.
                            if (playbackMixedPcm == null) {
                                playbackMixedPcm = ByteBuffer.allocate(2048);
                                AudioMixerNative.setVolume_Native(framePcm.array(), 2048, decode.getPlaybackVolume(), playbackMixedPcm.array());
                                playbackMixedPcm.position(0);
                            } else {
                                AudioMixerNative.mixPcmData_Native(playbackMixedPcm.array(), 1.0f, framePcm.array(), decode.getPlaybackVolume(), 2048, playbackMixedPcm);
                            }
                        }

                        // Sendout is chosen apart from playback: a decoder muted for playback
                        // still reaches the sendout mix if it publishes.
                        if (decode.isPublish() && !decode.isMuteSendout()) {
                            if (sendoutMixedPcm == null) {
                                sendoutMixedPcm = ByteBuffer.allocate(2048);
                                AudioMixerNative.setVolume_Native(framePcm.array(), 2048, decode.getSendoutVolume(), sendoutMixedPcm.array());
                                sendoutMixedPcm.position(0);
                            } else {
                                AudioMixerNative.mixPcmData_Native(sendoutMixedPcm.array(), 1.0f, framePcm.array(), decode.getSendoutVolume(), 2048, sendoutMixedPcm);
                            }
                        }

                    }
                }
                if (playbackMixedPcm != null) {
                    // write on a byte array in stream mode blocks until the data is queued.
                    audioTrack.write(playbackMixedPcm.array(), 0, 2048);
                }

                // With nothing published this pass, the surround handling below is skipped.
                if (sendoutMixedPcm == null) {
                    continue;
                }
                if (audioProcess == null) {
                    continue;
                }
                // Drops both the frames already queued in the AudioProcess and any half-filled
                // mono data held here.
                if (resetSurround) {
                    resetSurround = false;
                    audioProcess.clearSurroundExtraFrames2();
                    surroundBuffer.clear();
                }

                // The flag stays set while surround is off, so the silence is queued on the first
                // pass after surround is enabled.
                if (fadeInPending && surroundEnabled) {
                    ByteBuffer silence = ByteBuffer.allocate(2048);
                    Arrays.fill(silence.array(), (byte) 0);

                    // Bytes of silence covering the configured latency
                    long silenceBytes = (long) (1.0F * (float) latencyMs * sampleRate / 1000.0F) * channelCount * 2L;
                    // Example: latencyMs 200, sampleRate 44100 and channelCount 2 give 8820
                    // samples times 4 bytes, or 35280 bytes; mono output halves that to 17640.
                    if (outputChannels == 1) {
                        silenceBytes /= 2L;
                    }
                    VideoFrame silenceFrame = new VideoFrame(silence.array(), System.nanoTime() / 1000L, channelCount);
                    // Integer division keeps whole frames only: 35280 / 2048 queues 17 frames and
                    // 17640 / 2048 queues 8.
                    for (int i = 0; i < silenceBytes / 2048L; i++) {
                        audioProcess.putSurroundExtraData2(silenceFrame);
                    }

                    fadeInPending = false;
                }

                if (surroundEnabled) {
                    if (outputChannels == 1) {
                        byte[] stereoData = sendoutMixedPcm.array();
                        byte[] monoData = new byte[1024];

                        // Keep the first channel of each 16-bit stereo sample
                        for (int i = 0; i < 512; ++i) {
                            // Assumes 2048 bytes of 16-bit stereo, or 512 sample frames; for
                            // example i = 1 copies stereo bytes 4 and 5 to mono bytes 2 and 3.
                            monoData[2 * i] = stereoData[4 * i];
                            monoData[2 * i + 1] = stereoData[4 * i + 1];
                        }

                        // Each pass adds 1024 bytes, so the buffer fills on every second pass.
                        if (surroundBuffer.remaining() >= monoData.length) {
                            surroundBuffer.put(monoData, 0, monoData.length);
                        }

                        if (surroundBuffer.remaining() <= 0) {
                            // The buffer is full, so its whole 2048-byte backing array is copied
                            // and sent as one mono frame, and the buffer is emptied.
                            surroundBuffer.flip();
                            byte[] surroundDataChunk = new byte[2048];
                            System.arraycopy(surroundBuffer.array(), 0, surroundDataChunk, 0, surroundDataChunk.length);
                            VideoFrame audioFrame = new VideoFrame(surroundDataChunk, System.nanoTime() / 1000L, outputChannels);
                            audioProcess.putSurroundExtraData2(audioFrame);
                            surroundBuffer.clear();
                        }
                    } else {
                        // Stereo sendout goes out frame by frame with no accumulation.
                        VideoFrame audioFrame = new VideoFrame(sendoutMixedPcm.array(), System.nanoTime() / 1000L, channelCount);
                        audioProcess.putSurroundExtraData2(audioFrame);
                    }
                }

            }

            // Reached only through the stopRequested break.
            audioTrack.stop();
        }
    }

    /**
     * Must not be called from the play thread itself, since join would then wait on the current
     * thread. stopRequested is never cleared here, so a later PlayThread exits at its first check
     * unless the flag is reset.
     */
    public void stop() {
        stopRequested = true;
        Thread oldThread = playThread;
        if (oldThread != null) {
            try {
                oldThread.join();
            } catch (InterruptedException e) {
                // On interrupt the interrupt status is restored and the method returns early,
                // keeping playThread set and skipping the listener.
                Thread.currentThread().interrupt();
                e.printStackTrace();
                return;
            }
            playThread = null;
            PlayManagerAdapter listener = playListener;
            if (listener != null) {
                listener.onPlayManagerPlayExit();
            }
        }
    }


}
