/*
 * Client-facing listener for room errors, warnings, events, kick-outs, entry and exit results, log
 * lines and per-user audio info; RoomManager relays engine events into it.
 */
package app.room;

import liveroom.adapter.LiveRoomAudioInfo;

import java.util.ArrayList;

public interface RoomCallbacks {
    void onError(int code, String message);
    void onWarning(long userId, int warningCode, String warningMsg);
    void onEvent(long userId, int code, String message);
    void onKickedOut(String roomId, long userId);
    void onRoomEntered(String roomId, int errCode, String errMsg);
    void onRoomQuit(String roomId, int errCode, String errMsg);
    void onLog(String log);
    void onUserAudioInfo(String roomId, ArrayList<LiveRoomAudioInfo> audioInfos);
}
