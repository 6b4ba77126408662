/*
 * Handles a channel removal that carries an error code. It resets the engine's play state to WAIT,
 * then either sends an audience event or, for a publisher, sends a publisher event and tears down
 * the local user's per-user state. That teardown drops bitrate stats, reports and announces the
 * member exit, removes the video channel through the active render path and marks the user
 * offline. Every path ends by forwarding the code to the event handler's onError.
 */
package app.live.tx;

import app.log.Logger;
import app.config.BitrateCalculator;
import app.engine.EngineSettings;
import app.live.media.log.Log2;
import app.player.VideoPlayer;

public class ChannelRemovedTask implements Runnable {
    public final RtcEngineImpl.ChannelHandler handler;
    public final int code;

    public ChannelRemovedTask(RtcEngineImpl.ChannelHandler channelHandler, int code) {
        handler = channelHandler;
        this.code = code;
    }

    @Override
    public void run() {
        // This is set first, so the play state is WAIT even when there is no event sink and only
        // onError runs after it.
        handler.engine.playState = VideoPlayer.PlayState.WAIT;
        if (handler.engine.pushConfig.isAudience) {
            if (handler.engine.eventSink != null) {
                ((EngineSettings) handler.engine.eventSink).sendEvent(4353, code, 0, handler.engine);
            }
        } else if (handler.engine.eventSink != null) {
            ((EngineSettings) handler.engine.eventSink).sendEvent(4352, code, 0, handler.engine);
            // The user torn down is the engine's own pushConfig.userId. Lookups box it to long
            // except in addedUserIds, which is keyed by int.
            int uid = handler.engine.pushConfig.userId;
            BitrateCalculator stats;
            if (handler.engine.bitrateStats != null && handler.engine.bitrateStats.containsKey((long) uid)) {
                stats = handler.engine.bitrateStats.get((long) uid);
                handler.engine.bitrateStats.remove((long) uid);
            }
            if (handler.engine.remoteMembers != null && handler.engine.remoteMembers.containsKey((long) uid)) {
                Logger.log("janedoe", "onMemberExit userid " + uid + " reason " + 1);
                if (handler.engine.reportMode == 1) {
                    handler.engine.statsReporter.reportMemberExit(true, handler.engine.remoteMembers.get((long) uid).sessionId, (long) uid, 1);
                }
                ((EngineSettings) handler.engine.eventSink).sendEvent(8199, uid, 0, handler.engine);
            }
            // With external rendering, the generic remove callback fires only after stop or
            // release; otherwise the ext listener below receives the removal.
            if (handler.engine.videoChannelListener != null && (!handler.engine.useExternalRender || handler.engine.isStopped || handler.engine.isReleased)) {
                Log2.getInstance().log("MoMoRtcPushFilter", RtcEngineImpl.ChannelHandler.class.getSimpleName() + "----onVideoChannelRemove userID=" + uid);
                handler.engine.videoChannelListener.onVideoChannelRemove(uid, 1);
            }
            if (handler.engine.eventHandler != null) {
                handler.engine.eventHandler.onUserOffline(uid, 1);
            }
            // The local id passes this check even if it was never added, and it is kept in
            // addedUserIds rather than removed.
            if (handler.engine.addedUserIds != null && (handler.engine.addedUserIds.containsKey(uid) || uid == handler.engine.pushConfig.userId)) {
                if (uid != handler.engine.pushConfig.userId) {
                    handler.engine.addedUserIds.remove(uid);
                }
                if (handler.engine.useExternalRender) {
                    if (handler.engine.videoChannelExtListener != null) {
                        Log2.getInstance().log("MoMoRtcPushFilter", RtcEngineImpl.ChannelHandler.class.getSimpleName() + "----onVideoChannelRemoveExt userID=" + uid);
                        handler.engine.videoChannelExtListener.onVideoChannelRemove(uid, 1);
                    }
                } else if (handler.engine.surfaceRouter != null) {
                    handler.engine.surfaceRouter.onVideoChannelRemove(uid, 1);
                }
            }
        }
        if (handler.engine.eventHandler != null) {
            handler.engine.eventHandler.onError(code);
        }
    }
}
