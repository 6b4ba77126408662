package com.pelrotia.zhiqiu.webview.entity;

import java.io.Serializable;

/**
 * Payload of the page's "nativeInvite" call: the card sent inside the app (text, image, two buttons
 * with their goto JSON) and the image shared outside it. shareH5orFeedOutside 2 shares the outside
 * image as a picture.
 */
public class H5InviteLearnTeamEntity implements Serializable {
    public String messageTextInside;
    public String messageImageURLInside;
    public String messageImageURLOutside;
    public String messageTextOutside;
    public String messageH5URLOutside;
    public String messageH5URLConfirmBtText;
    public String messageH5URLConfirmBtGoto;
    public String messageH5URLCancelBtText;
    public String messageH5URLCancelBtGoto;
    public int shareH5orFeedOutside;
}
