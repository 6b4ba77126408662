/*
 * Callback base class whose room, user, stream, error and event methods all have empty bodies, so
 * a subclass overrides only the notifications it needs.
 */
package liveroom.adapter;

import java.util.ArrayList;

public class LiveRoomListenerAdapter {

    public void onEnterRoom(long roomId, int type, String roomName) {
    }

    public void onExitRoom(String roomName, int errCode, String errMsg) {
    }

    public void onUserJoin(String userID) {
    }



    public void onUserUpdate(String userId, long videoResolution) {
    }

    public void onUserLeave(String userId) {
    }

    public void onStreamsUpdate(String userId, ArrayList<LiveRoomAudioInfo> streamList) {
    }

    /**
     * Unlike the other user callbacks, this one takes the user ID as a long rather than a String.
     */
    public void onError2(long userId, int result, String reason) {
    }

    public void onEvent(long errorCode, int status, String tag) {
    }
}
