package com.galravan.photon.im;

import com.galravan.photon.im.messagebody.PhotonIMBaseBody;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One IM message. chatWith is the other side of the conversation (the peer uid for a single chat,
 * the group id for a group chat); from/to are the sender and the receiver.
 */
public class PhotonIMMessage implements Serializable {

    public static final int SINGLE = 1;
    public static final int GROUP = 2;
    public static final int SYSTEM = 3;

    public static final int MESSAGE_TYPE_CUSTOM = 1;
    public static final int MESSAGE_TYPE_TEXT = 2;
    public static final int MESSAGE_TYPE_IMAGE = 3;
    public static final int MESSAGE_TYPE_AUDIO = 4;

    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_RECEIVED = 1;
    public static final int STATUS_SENDING = 2;
    public static final int STATUS_SEND_FAILED = 3;
    public static final int STATUS_SENT = 4;

    public String id;
    public String from;
    public String to;
    public String chatWith;
    public int chatType;
    public int messageType;
    public int status;
    public long time;
    /** Server sequence number, 0 until the relay accepted the message. */
    public long seq;
    public PhotonIMBaseBody body;
    public Map<String, String> extra = new HashMap<>();
    public int atType;
    public List<String> msgAtList;
    /** A notice text shown under the message (set locally, never sent). */
    public String notic;
    /** When true the receiver gets no offline push for this message. */
    public boolean notPush;

    public void unSendPush() {
        notPush = true;
    }

    public String getExtraValue(String key) {
        return extra == null ? null : extra.get(key);
    }
}
