/*
 * A single shared audio processor that hands each frame to LiveRoomController.passThrough and then
 * returns that same frame object.
 */
package app.studyroom.live;

import app.media.VideoFrame;
import app.player.callback.AudioController;

public final class RequestInterceptor implements AudioController.AudioProcessor {
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    private RequestInterceptor() {
    }

    @Override
    public final VideoFrame process(VideoFrame frame) {
        LiveRoomController.passThrough(frame);
        return frame;
    }
}
