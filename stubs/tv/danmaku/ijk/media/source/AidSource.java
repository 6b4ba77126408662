// Stand-in for the ijk media streamer's auxiliary source (tv.danmaku.ijk.media.source; the streamer SDK is not served): only its first-frame callback type is used.
package tv.danmaku.ijk.media.source;

public class AidSource {

    /** Told when a view's first frame has been drawn. */
    public interface FirstFrameDrawCallback {
    }
}
