package app.audio.device.record;

import android.os.SystemClock;

import app.player.callback.PlayManagerAdapter;
import camera.pipeline.FrameCallback;
import camera.pipeline.MusicStatusListener;
import camera.pipeline.playback.GLThread;
import com.talvetra.mediacore.audio.AudioProcess;
import lib.engine.audio.mixer.surround.MusicTrack;
import lib.engine.audio.mixer.surround.effect.EffectPlayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The audio side of a push pipeline: the encoder's input settings (buffer size, sample rate,
 * channels, whether the microphone is recorded), the accompaniment ("surround music") with its
 * vocal track, and the sound effects mixed into the pushed audio. Pushers cast their
 * AudioSourceListener to this class to restart the encoder with their own settings.
 * <p>
 * No audio is decoded or mixed here: positions follow the clock while the music or an effect
 * plays, and the status listener hears the same start and stop codes the mixer reports.
 */
public class MediaEncoder implements AudioSourceListener {

    /** Status of the accompaniment: 1 started, 2 finished, -1 failed (see RecordMusicListener). */
    public volatile MusicStatusListener musicStatusListener;
    public volatile PlayManagerAdapter effectListener;

    public int bufferSize = 2048;
    public int sampleRate = 44100;
    public int channels = 1;
    public String tag = "Momo";
    public boolean audioEnabled = true;
    public volatile boolean encoding = false;

    public int eqValue;
    public boolean eqEnabled;
    public int pitchValue;
    public boolean pitchEnabled;
    public boolean backwards;
    public int aeFilter;

    public float volume = 1.0F;
    public float effectsVolume = 1.0F;
    public boolean looping;

    public String musicPath;
    public String vocalPath;
    public volatile boolean musicPlaying;
    public long musicStartedAt;
    public long musicPlayedMs;

    public GLThread playSource;
    public FrameCallback videoOption;

    /** A sound effect being played: its file and when it started. */
    public static class Effect {
        public final String fileName;
        public final boolean loopback;
        public final long startedAt;
        public boolean paused;

        public Effect(String fileName, boolean loopback, long startedAt) {
            this.fileName = fileName;
            this.loopback = loopback;
            this.startedAt = startedAt;
        }
    }

    public final Map<Integer, Effect> effects = new ConcurrentHashMap<>();

    /** Told by the live pusher the accompaniment is handed to: started, failed, and its kind. */
    public interface StreamerCallback {
        void onStart();

        void onFail(String message);

        int getStreamerType();
    }

    public volatile StreamerCallback callback;
    /** 0 plays the accompaniment locally; 1 mixes it into a live push. */
    public int mode;

    /** Readies the accompaniment for a new pusher: no music or effect is left playing. */
    public synchronized void initialize() {
        musicPlaying = false;
        musicPlayedMs = 0;
        effects.clear();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Same as startEncoder: the encoder's input settings of the pusher now using it. */
    public void configure(int bufferSize, int sampleRate, int channels, String tag) {
        startEncoder(bufferSize, sampleRate, channels, tag);
    }

    /** The mixer's accompaniment track (pitch, volume, position) of a live source. */
    public MusicTrack musicTrack = new MusicTrack();

    /** The voice processing (denoise, equaliser, tune) of a live source. */
    public AudioProcess audioProcess;

    /** The sound-effect player of a live source. */
    public EffectPlayer effectPlayer = new EffectPlayer();

    /** Restarts the encoder's input with the pusher's buffer size, sample rate and channel count. */
    public synchronized void startEncoder(int bufferSize, int sampleRate, int channels, String tag) {
        this.bufferSize = bufferSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.tag = tag;
        this.encoding = true;
    }

    /** Whether the microphone's samples go into the encoded audio. */
    public void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void setStatusListener(MusicStatusListener listener) {
        this.musicStatusListener = listener;
    }

    public synchronized void setMusic(String musicPath, String vocalPath) {
        this.musicPath = musicPath;
        this.vocalPath = vocalPath;
        this.musicPlayedMs = 0;
    }

    public synchronized void startMusic(int startMs, boolean notify) {
        if (musicPath == null) {
            notifyStatus(-1);
            return;
        }
        musicPlayedMs = Math.max(0, startMs);
        musicStartedAt = SystemClock.elapsedRealtime();
        musicPlaying = true;
        if (notify) {
            notifyStatus(1);
        }
    }

    public synchronized void stopMusic() {
        boolean wasPlaying = musicPlaying || musicPlayedMs > 0;
        musicPlaying = false;
        musicPlayedMs = 0;
        if (wasPlaying) {
            notifyStatus(2);
        }
    }

    public synchronized void pause() {
        if (musicPlaying) {
            musicPlayedMs += SystemClock.elapsedRealtime() - musicStartedAt;
            musicPlaying = false;
        }
    }

    public synchronized void resume() {
        if (!musicPlaying && musicPath != null) {
            musicStartedAt = SystemClock.elapsedRealtime();
            musicPlaying = true;
        }
    }

    public synchronized long getMusicPosition() {
        return musicPlaying ? musicPlayedMs + SystemClock.elapsedRealtime() - musicStartedAt : musicPlayedMs;
    }

    /** The length of the music is not read (nothing is decoded), so it is unknown: 0. */
    public long getMusicDuration() {
        return 0;
    }

    public void setEffectsVolume(float volume) {
        this.effectsVolume = volume;
    }

    public void playEffect(int effectId, String fileName, int loopCount, int pitch, boolean compress, boolean loopback) {
        if (fileName == null) {
            return;
        }
        effects.put(effectId, new Effect(fileName, loopback, SystemClock.elapsedRealtime()));
    }

    public long getCurrentPosition(int effectId) {
        Effect effect = effects.get(effectId);
        return effect == null ? -1 : SystemClock.elapsedRealtime() - effect.startedAt;
    }

    public long getDuration(int effectId) {
        return effects.containsKey(effectId) ? 0 : -1;
    }

    public boolean isPlaying(int effectId) {
        Effect effect = effects.get(effectId);
        return effect != null && !effect.paused;
    }

    public void stopEffect(int effectId) {
        effects.remove(effectId);
    }

    public void stopAll() {
        effects.clear();
    }

    public void setBackwards(boolean enable) {
        this.backwards = enable;
    }

    public void setAeFilter(int value) {
        this.aeFilter = value;
    }

    public synchronized void release() {
        musicPlaying = false;
        musicPlayedMs = 0;
        effects.clear();
        encoding = false;
    }

    private void notifyStatus(int status) {
        MusicStatusListener listener = musicStatusListener;
        if (listener != null) {
            listener.OnSurroundMusicStatus(this, status, 0);
        }
    }

    @Override
    public void setPlaySource(GLThread source) {
        this.playSource = source;
    }

    @Override
    public void setVideoOption(FrameCallback videoCallback) {
        this.videoOption = videoCallback;
    }

    @Override
    public void setAudioOption(MusicStatusListener audioCallback) {
        this.musicStatusListener = audioCallback;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void setLooping(boolean autoLoop) {
        this.looping = autoLoop;
    }

    /** Starts the file as the accompaniment; false when there is no file. */
    @Override
    public boolean isSupported(String path) {
        if (path == null) {
            return false;
        }
        setMusic(path, null);
        startMusic(0, true);
        return true;
    }

    @Override
    public void stopSurroundMusic() {
        stopMusic();
    }
}
