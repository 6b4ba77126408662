package com.pelrotia.zhiqiu.business.message.manager;

import com.galravan.photon.im.PhotonIMDatabase;

/**
 * Unread IM message count of the signed-in account, read from the local IM store.
 */
public class MessageUnreadManager {

    private static final MessageUnreadManager INSTANCE = new MessageUnreadManager();

    public static MessageUnreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sum of the unread counts of all sessions; 0 when nothing is stored yet.
     */
    public int getUnreadCount() {
        return PhotonIMDatabase.getInstance().getTotalUnreadCount();
    }
}
