/*
 * Announces an audio-only remote user to the video channel listener with a null view and 176 as
 * both width and height, and does nothing when no listener is set.
 */
package app.live.tx;

import app.live.media.log.Log2;

public class AudioChannelAddedTask implements Runnable {
    public final RtcEngineImpl.ChannelHandler handler;
    public final int uid;

    public AudioChannelAddedTask(RtcEngineImpl.ChannelHandler handler, int uid) {
        this.handler = handler;
        this.uid = uid;
    }

    @Override
    public void run() {
        if (handler.engine.videoChannelListener != null) {
            Log2.getInstance().log("MoMoRtcPushFilter", AudioChannelAddedTask.class.getSimpleName() + "----onVideoChannelAdded Audio: userID=" + uid);
            handler.engine.videoChannelListener.onVideoChannelAdded(uid, null, 176, 176);
        }
    }
}
