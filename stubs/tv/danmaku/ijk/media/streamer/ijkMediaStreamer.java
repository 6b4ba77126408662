// Stand-in for the ijk media streamer (tv.danmaku.ijk.media.streamer; the streamer SDK is not served): only its listener types are used.
package tv.danmaku.ijk.media.streamer;

public class ijkMediaStreamer {

    public interface OnErrorListener {
        boolean onError(ijkMediaStreamer streamer, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(ijkMediaStreamer streamer, int what, int extra);
    }

    /** Told when a screen recording was written. */
    public interface onRecordSuccessListener {
    }

    /** Told when a screen recording failed. */
    public interface onRecordScreenErrorListener {
    }
}
