/*
 * Wraps a Photon IM session as a notification-list entry, keeping its timestamp equal to the
 * session's last message time.
 */
package com.pelrotia.zhiqiu.business.notify.entity;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMSession;

import lombok.Getter;

@Getter
public class IMChatSessionData extends BaseNotifyData {

    public PhotonIMSession itemSession;

    public IMChatSessionData(PhotonIMSession session,DataType dataType) {
        super(dataType);
        setItemSession(session);
    }

    /**
     * Updates the timestamp together with the session, so replacing the session never leaves a
     * stale time.
     */
    public void setItemSession(PhotonIMSession session) {
        setTimestamp(session.lastMsgTime);
        this.itemSession = session;
    }

    /**
     * Two sessions are the same when both the chat type and the peer match; TextUtils.equals also
     * treats two null peers as equal.
     */
    public boolean isTheSameSession(PhotonIMSession session) {
        return session.chatType == itemSession.chatType &&
                TextUtils.equals(session.chatWith, itemSession.chatWith);
    }

}
