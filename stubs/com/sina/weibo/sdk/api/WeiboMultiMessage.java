// Stand-in for the Weibo SDK com.sina.weibo.sdk (io.github.sinaweibosdk:core needs its ARM-only native library sharewind): one share, with its web page and its text.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public MediaObject mediaObject;
    public TextObject textObject;
}
