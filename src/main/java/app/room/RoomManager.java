/*
 * Joins and drives a live room through a LiveRoomEngine and relays its events to a client
 * RoomCallbacks. The engine reports to RoomEventListener, which updates joined and passes each
 * event, often under another name, to RoomCallbackDispatcher. The dispatcher either calls the
 * client listener at once on the engine's calling thread or posts the call to the main thread. The
 * constructor sets a global video path, a fixed transcoding config and the engine. sendAudio fills
 * start parameters and starts the engine, and sendMessage forwards commands. The constructor sets
 * no client listener, so events are dropped until callbacks.listener is assigned.
 */
package app.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.thread.PathConfig;
import app.live.media.log.Log2;
import liveroom.adapter.LiveRoomAudioInfo;
import liveroom.adapter.LiveRoomConfig;
import liveroom.adapter.LiveRoomEngine;
import liveroom.adapter.LiveRoomListenerAdapter;
import liveroom.adapter.LiveRoomMixUser;
import liveroom.adapter.LiveRoomTranscodingConfig;
import liveroom.adapter.OneSecAdapterParams;
import liveroom.adapter.TimeOffset;

import java.util.ArrayList;

public class RoomManager {

    /**
     * Set true by a successful join callback and false by a failed join or a leave; it is written
     * from engine callbacks.
     */
    public boolean joined;
    /**
     * Each high-risk sendAudio call adds its channel once, so repeated calls add duplicates.
     */
    public ArrayList<Long> pendingUserIds;
    public Context context;
    public RoomCallbackDispatcher callbacks;
    public LiveRoomEngine engine;
    /**
     * This is the same list object as config.mixUsers, so entries added here appear in the
     * transcoding config.
     */
    public ArrayList<LiveRoomMixUser> audioStreams;
    public LiveRoomTranscodingConfig config;
    /**
     * Built in the field initializer, which runs before the constructor body, so it exists when
     * the constructor passes it to the engine.
     */
    public RoomEventListener roomListener = new RoomEventListener();

    public class RoomCallbackDispatcher implements RoomCallbacks {

        /**
         * The client listener, null until set from outside. Posted tasks read it again when they
         * run, so clearing it also drops calls that are already queued.
         */
        public RoomCallbacks listener;
        public final Handler handler;

        /**
         * The posted form of onError; it reads the dispatcher's listener when it runs, not when it
         * is queued.
         */
        private class ErrorTask implements Runnable {
            private final RoomCallbackDispatcher dispatcher;
            private final int code;
            private final String message;

            public ErrorTask(RoomCallbackDispatcher dispatcher, int code, String message) {
                this.dispatcher = dispatcher;
                this.code = code;
                this.message = message;
            }

            @Override
            public void run() {
                RoomCallbacks listener = dispatcher.listener;
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        }

        /**
         * Goes through onLog, so the text is posted to the main thread and dropped while no
         * listener is set. For example, onRoomEntered("r1", 0, "") logs "[OneSec] onRoomEntered,
         * roomId {r1} errCode {0} errMsg {}".
         */
        public void logFormatted(String format, Object... args) {
            onLog(String.format(format, args));
        }

        /**
         * The callbacks argument is not stored, and listener starts null. The handler is bound to
         * the main looper, so posted calls run on the UI thread in posting order.
         */
        public RoomCallbackDispatcher(RoomCallbacks callbacks) {
            listener = null;
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void onKickedOut(final String roomId, final long userId) {
            logFormatted("[OneSec] onKickedOut");
            // listener is checked before posting, to skip a needless post, and again inside run,
            // since it may have been cleared in between.
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        RoomCallbacks target = listener;
                        if (target != null) {
                            target.onKickedOut(roomId, userId);
                        }
                    }
                });
            }
        }

        @Override
        public void onError(int code, String message) {
            if (listener != null) {
                handler.post(new ErrorTask(this, code, message));
            }
        }

        @Override
        public void onWarning(final long userId, final int warningCode, final String warningMsg) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        RoomCallbacks target = listener;
                        if (target != null) {
                            target.onWarning(userId, warningCode, warningMsg);
                        }
                    }
                });
            }
        }

        @Override
        public void onEvent(final long userId, final int eventId, final String eventMsg) {
            // Unlike onError, onWarning, onKickedOut and onLog, this calls the listener at once on
            // the calling thread, as do onRoomEntered, onRoomQuit and onUserAudioInfo.
            RoomCallbacks target = listener;
            if (target != null) {
                target.onEvent(userId, eventId, eventMsg);
            }
        }

        @Override
        public void onRoomEntered(String roomId, int errCode, String errMsg) {
            logFormatted(
                    "[OneSec] onRoomEntered, roomId {%s} errCode {%d} errMsg {%s}",
                    roomId,
                    Integer.valueOf(errCode),
                    errMsg
            );
            RoomCallbacks target = listener;
            if (target != null) {
                target.onRoomEntered(roomId, errCode, errMsg);
            }
        }

        @Override
        public void onRoomQuit(String roomId, int errCode, String errMsg) {
            logFormatted(
                    "[OneSec] onRoomQuited, roomId {%s} errCode {%d} errMsg {%s}",
                    roomId,
                    Integer.valueOf(errCode),
                    errMsg
            );
            RoomCallbacks target = listener;
            if (target != null) {
                target.onRoomQuit(roomId, errCode, errMsg);
            }
        }

        @Override
        public void onLog(final String message) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        RoomCallbacks target = listener;
                        if (target != null) {
                            target.onLog(message);
                        }
                    }
                });
            }
        }

        @Override
        public void onUserAudioInfo(String roomId, ArrayList<LiveRoomAudioInfo> audioInfos) {
            RoomCallbacks target = listener;
            if (target != null) {
                target.onUserAudioInfo(roomId, audioInfos);
            }
        }
    }

    public class RoomEventListener extends LiveRoomListenerAdapter {

        @Override
        public void onEnterRoom(long userId, int errCode, String errMsg) {
            // The engine's onEnterRoom reaches the client as onError with its code and message;
            // userId is only logged.
            Log2.getInstance().info("OneSec1", "onError->userId: " + userId + ", errCode: " + errCode + ", errMsg: " + errMsg);
            RoomManager.this.callbacks.onError(errCode, errMsg);
        }

        @Override
        public void onExitRoom(String roomId, int errCode, String errMsg) {
            // A failed join clears joined and reaches the client as onRoomEntered carrying the
            // engine's error code.
            joined = false;
            Log2.getInstance().info("OneSec1", "onJoinRoomFailed->roomId: " + roomId + ", errCode:" + errCode + ", errMsg: " + errMsg);
            callbacks.onRoomEntered(roomId, errCode, errMsg);
        }

        @Override
        public void onUserJoin(String roomId) {
            Log2.getInstance().info("OneSec1", "onJoinRoomSuccess->roomId: " + roomId);
            RoomManager.this.joined = true;
            // A successful join is reported as onRoomEntered with code 0 and an empty message.
            RoomManager.this.callbacks.onRoomEntered(roomId, 0, "");
        }

        @Override
        public void onUserUpdate(String roomId, long userId) {
            // Every user update is reported to the client as a kick-out.
            callbacks.onKickedOut(roomId, userId);
        }

        @Override
        public void onUserLeave(String roomId) {
            joined = false;
            Log2.getInstance().info("OneSec1", "onQuitRoomSuccess->roomId: " + roomId);
            callbacks.onRoomQuit(roomId, 0, "");
        }

        @Override
        public void onStreamsUpdate(String roomId, ArrayList<LiveRoomAudioInfo> audioInfos) {
            // This skips the dispatcher and calls the client listener directly, on the engine's
            // calling thread.
            RoomCallbacks listener = RoomManager.this.callbacks.listener;
            if (listener != null) {
                listener.onUserAudioInfo(roomId, audioInfos);
            }
        }

        @Override
        public void onError2(long userId, int warningCode, String warningMsg) {
            Log2.getInstance().info("OneSec1", "onWarning->userId: " + userId + ", warningCode: " + warningCode + ", warningMsg: " + warningMsg);
            // Warnings go out twice: as onWarning and as a log line. For example, userId 7, code 3
            // and message "x" give "[7][Warn]3-x".
            RoomManager.this.callbacks.onLog("[" + userId + "][Warn]" + warningCode + "-" + warningMsg);
            RoomManager.this.callbacks.onWarning(userId, warningCode, warningMsg);
        }

        @Override
        public void onEvent(long userId, int eventId, String eventMsg) {
            Log2.getInstance().info("OneSec1", "onEvent->userId: " + userId + ", eventId: " + eventId + ", eventMsg: " + eventMsg);
            RoomManager.this.callbacks.onEvent(userId, eventId, eventMsg);
        }
    }

    public RoomManager(Context context, long appId, long channel) {
        this.pendingUserIds = new ArrayList<>();
        // Sets a global: the app-private directory mm_source, which getDir creates if it is
        // absent, plus /quick_chat_video becomes PathConfig.quickChatVideoPath.
        PathConfig.quickChatVideoPath = context.getApplicationContext().getDir("mm_source", 0).getAbsolutePath() + "/quick_chat_video";
        this.context = context;
        this.callbacks = new RoomCallbackDispatcher(null);
        this.audioStreams = new ArrayList<>();
        LiveRoomTranscodingConfig config = new LiveRoomTranscodingConfig();
        this.config = config;
        config.audioChannels = 2;
        config.audioSampleRate = 44100;
        config.audioBitrate = 64;
        config.mixUsers = this.audioStreams;
        // The engine receives TimeOffset(appId, channel) and the shared roomListener; sendAudio
        // creates it the same way if it is still null.
        if (this.engine == null) {
            this.engine = LiveRoomEngine.create(this.context, new TimeOffset(appId, channel), this.roomListener);
        }
    }

    public void sendAudio(long appId, long channel, String audioId, int durationSec, byte[] audioData, int offsetMs,
                          boolean isHighRisk, int audioQuality, String transInfo, int videoBitrate,
                          int videoFrameRate, int videoResolution) {
        // Arguments are copied onto fields with different names, for example audioId into roomName
        // and offsetMs into roomRole. appId and bizId are fixed constants, and the caller's appId
        // goes into sdkAppId.
        OneSecAdapterParams params = new OneSecAdapterParams();
        params.roomName = audioId;
        params.privateMap = durationSec;
        params.payload = audioData;
        params.roomRole = offsetMs;
        params.roomScenario = 1;
        params.appId = 1303030697;
        params.bizId = 113120;
        params.sdkAppId = appId;
        params.userId = channel;
        params.extraInfo = transInfo;
        if (engine == null) {
            engine = LiveRoomEngine.create(context, new TimeOffset(appId, channel), roomListener);
        }
        LiveRoomConfig roomConfig = new LiveRoomConfig();
        roomConfig.customModeType = 2;
        roomConfig.autoSampleBufferSize = true;
        // Integer division: an audioQuality of 64000 gives 64, and any value under 1000 gives 0.
        roomConfig.videoBitrate = audioQuality / 1000;
        // Both branches set resolution 11; isHighRisk only decides whether channel is added to
        // pendingUserIds.
        if (isHighRisk) {
            roomConfig.videoResolution = 11;
            pendingUserIds.add(channel);
        } else {
            roomConfig.videoResolution = 11;
        }
        // audioEncQuality, videoFps and sampleBufferSize take videoBitrate, videoFrameRate and
        // videoResolution in that order.
        roomConfig.audioEncQuality = videoBitrate;
        roomConfig.videoFps = videoFrameRate;
        roomConfig.sampleBufferSize = videoResolution;
        if (engine != null) {
            engine.start(params, roomConfig);
        }
        if (engine != null) {
            engine.setTimeout(1000);
        }
    }

    /**
     * The fixed values 0 and true fill the second and sixth engine arguments; nothing happens
     * without an engine.
     */
    public void sendMessage(int commandType, int messageType, int audioQuality, int transInfo, Object audioId) {
        if (engine != null) {
            engine.invokeCommand(commandType, 0, messageType, audioQuality, transInfo, true, audioId);
        }
    }
}
