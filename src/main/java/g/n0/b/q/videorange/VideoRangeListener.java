/*
 * Callbacks reporting when a range selection on a video player starts, changes and is released.
 */
package g.n0.b.q.videorange;

public interface VideoRangeListener {
    void onRangeChanged(VideoPlayer player);

    void onRangeReleased(VideoPlayer player);

    void onRangeStarted(VideoPlayer player);
}
