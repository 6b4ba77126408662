package media.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared audio player for voice notes (IM voice messages, audio notes in feeds and the
 * publish preview). Playing a new source stops the current one; every stop, pause or completion
 * is dispatched to the registered listeners so that their playing animations end.
 */
public class EventDispatcher {

    private static final String TAG = "EventDispatcher";

    private static volatile EventDispatcher instance;

    /** Called on the main thread whenever the current playback ends (completion, stop, pause, error). */
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private MediaPlayer player;

    private String currentSource;

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Plays a local path or URL; the current playback is stopped first. */
    public synchronized void play(String source) {
        releasePlayer();
        if (TextUtils.isEmpty(source)) {
            notifyListeners();
            return;
        }
        currentSource = source;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setDataSource(source);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> {
                if (mp == player) {
                    stop();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.w(TAG, "play error " + what + "/" + extra + " for " + source);
                if (mp == player) {
                    stop();
                }
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + source, e);
            stop();
        }
    }

    /** Same as {@link #play(String)}: dispatches a source to the shared player. */
    public void dispatch(String source) {
        play(source);
    }

    /** Stops the current playback and tells the listeners. */
    public synchronized void stop() {
        releasePlayer();
        notifyListeners();
    }

    /** Pauses (ends) the current playback, e.g. when the page holding it goes away. */
    public void dispatchPause() {
        stop();
    }

    /** Stops the current playback; used when a playing animation is stopped by the user. */
    public void clear() {
        stop();
    }

    private void releasePlayer() {
        MediaPlayer mediaPlayer = player;
        player = null;
        currentSource = null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
        }
    }

    private void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
