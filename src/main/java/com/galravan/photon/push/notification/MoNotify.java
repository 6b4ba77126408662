package com.galravan.photon.push.notification;

import java.io.Serializable;

/**
 * One push notification: title, text, the action (an intent URI whose extras hold "goto") and its
 * time.
 */
public class MoNotify implements Serializable {
    public String id;
    public String title;
    public String desc;
    public String action;
    public long time;
    public String source;
}
