// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java, native engine not served by Maven Central): reads the
// media at the data source, takes the length and picture size from its MP4 header and plays on a clock (no decoding).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Events are delivered on the main looper, as the engine does through its event handler. The position advances with
 * {@link SystemClock#uptimeMillis()} while playing; at the end a looping player starts over, otherwise it reports
 * completion. Media that cannot be read, or that has no MP4 movie header, is reported as an error.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = this::onEnd;

    private Context context;
    private String url;
    private Map<String, String> headers;
    private boolean looping;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    /** Position when playback last started or stopped, and the clock at that moment. */
    private long basePosition;
    private long baseTime;
    private Surface surface;
    private float volume = 1f;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        this.context = context;
        this.url = uri.toString();
        this.headers = headers;
    }

    public void setDataSource(String path) {
        this.url = path;
    }

    public void prepareAsync() {
        final String source = url;
        new Thread(() -> {
            try {
                // The whole media is downloaded or read into memory before preparing, and nothing
                // is decoded afterwards, whereas ijkplayer's engine opens and decodes the stream
                // as it plays.
                byte[] data = read(source);
                // Only MP4 media with a moov box holding an mvhd box can be prepared here; other
                // containers, which ijkplayer's FFmpeg engine can play, end in an error with
                // MEDIA_ERROR_MALFORMED as the extra code.
                long[] header = movieHeader(data);
                handler.post(() -> {
                    if (released || !source.equals(url)) {
                        return;
                    }
                    duration = header[0];
                    videoWidth = (int) header[1];
                    videoHeight = (int) header[2];
                    prepared = true;
                    if (onBufferingUpdateListener != null) {
                        // Buffering jumps straight to 100 percent because the whole file is
                        // already read, where ijkplayer reports progress as data arrives.
                        onBufferingUpdateListener.onBufferingUpdate(this, 100);
                    }
                    if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
                        // The sample aspect ratio is always given as 1:1 here, while ijkplayer
                        // passes the stream's own ratio.
                        onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
                    }
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(this);
                    }
                });
            } catch (IOException e) {
                int what = e instanceof MalformedMediaException ? MEDIA_ERROR_MALFORMED : MEDIA_ERROR_IO;
                handler.post(() -> {
                    if (!released && source.equals(url) && onErrorListener != null) {
                        onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, what);
                    }
                });
            }
        }, "IjkMediaPlayer-prepare").start();
    }

    private byte[] read(String source) throws IOException {
        if (source == null) {
            throw new IOException("no data source");
        }
        InputStream in;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + source);
            }
            in = connection.getInputStream();
        } else if (source.startsWith("content:") && context != null) {
            in = context.getContentResolver().openInputStream(Uri.parse(source));
        } else {
            in = new FileInputStream(source.startsWith("file:") ? Uri.parse(source).getPath() : source);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Duration in ms and the first track's width and height, from the moov box's mvhd and tkhd. */
    private static long[] movieHeader(byte[] data) throws IOException {
        ByteBuffer moov = box(ByteBuffer.wrap(data), "moov");
        ByteBuffer mvhd = moov == null ? null : box(moov.duplicate(), "mvhd");
        if (mvhd == null) {
            throw new MalformedMediaException();
        }
        long[] result = new long[3];
        int version = mvhd.get() & 0xff;
        mvhd.position(version == 1 ? 20 : 12);
        long timescale = mvhd.getInt() & 0xffffffffL;
        long units = version == 1 ? mvhd.getLong() : mvhd.getInt() & 0xffffffffL;
        result[0] = timescale == 0 ? 0 : units * 1000 / timescale;
        ByteBuffer trak = box(moov.duplicate(), "trak");
        ByteBuffer tkhd = trak == null ? null : box(trak, "tkhd");
        if (tkhd != null && tkhd.remaining() >= 8) {
            tkhd.position(tkhd.limit() - 8);
            result[1] = tkhd.getInt() >>> 16;
            result[2] = tkhd.getInt() >>> 16;
        }
        return result;
    }

    /** The body of the first box of the given type among the boxes in buffer, or null. */
    private static ByteBuffer box(ByteBuffer buffer, String type) {
        while (buffer.remaining() >= 8) {
            int start = buffer.position();
            long size = buffer.getInt() & 0xffffffffL;
            byte[] name = new byte[4];
            buffer.get(name);
            int headerSize = 8;
            if (size == 1 && buffer.remaining() >= 8) {
                size = buffer.getLong();
                headerSize = 16;
            } else if (size == 0) {
                size = buffer.limit() - start;
            }
            if (size < headerSize || start + size > buffer.limit()) {
                return null;
            }
            if (type.equals(new String(name, java.nio.charset.StandardCharsets.US_ASCII))) {
                ByteBuffer body = buffer.duplicate();
                body.position(start + headerSize);
                body.limit((int) (start + size));
                return body.slice();
            }
            buffer.position((int) (start + size));
        }
        return null;
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePosition >= duration) {
            basePosition = 0;
        }
        playing = true;
        baseTime = SystemClock.uptimeMillis();
        handler.removeCallbacks(endTask);
        handler.postAtTime(endTask, baseTime + duration - basePosition);
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(endTask);
        }
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        basePosition = Math.max(0, Math.min(msec, duration));
        if (playing) {
            baseTime = SystemClock.uptimeMillis();
            handler.removeCallbacks(endTask);
            handler.postAtTime(endTask, baseTime + duration - basePosition);
        }
        // The seek finishes at once with no decoding, so the seek-complete callback only waits for
        // the next turn of the main looper, not for the engine to reach the new position as in
        // ijkplayer.
        handler.post(() -> {
            if (!released && onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    private void onEnd() {
        if (looping && duration > 0) {
            basePosition = 0;
            baseTime = SystemClock.uptimeMillis();
            handler.postAtTime(endTask, baseTime + duration);
            return;
        }
        basePosition = duration;
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return Math.min(duration, basePosition + SystemClock.uptimeMillis() - baseTime);
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        // The right value is ignored and no sound is produced, whereas ijkplayer applies both
        // channel volumes to its audio output.
        this.volume = left;
    }

    public void setSurface(Surface surface) {
        // The surface is only stored and nothing is ever drawn on it, whereas ijkplayer renders
        // the decoded video to it.
        this.surface = surface;
    }

    public void release() {
        released = true;
        playing = false;
        prepared = false;
        handler.removeCallbacks(endTask);
        surface = null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    private static class MalformedMediaException extends IOException {
        MalformedMediaException() {
            super("no MP4 movie header");
        }
    }
}
