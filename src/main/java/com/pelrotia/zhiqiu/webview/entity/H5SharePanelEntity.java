package com.pelrotia.zhiqiu.webview.entity;

import java.io.Serializable;

/**
 * Payload of the page's "customShareBt" call: link, text and image of the share panel;
 * shareH5orFeed tells a page share from a feed share.
 */
public class H5SharePanelEntity implements Serializable {
    public String messageH5URL;
    public String messageText;
    public String messageImageURL;
    public int shareH5orFeed;
}
