package com.galravan.photon.im;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One conversation in the local store, identified by chatType + chatWith. The lastMsg* fields
 * describe the newest stored message.
 */
public class PhotonIMSession implements Serializable {
    public int chatType;
    public String chatWith;
    public Map<String, String> extra = new HashMap<>();
    public int unreadCount;
    public PhotonIMMessage lastMsg;
    public String lastMsgId;
    public String lastMsgFr;
    public String lastMsgTo;
    public long lastMsgTime;
    public int lastMsgType;
    public int lastMsgStatus;
    public String lastMsgContent;
    public int lastMsgArg1;
}
