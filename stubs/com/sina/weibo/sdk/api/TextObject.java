// Stand-in for the Weibo SDK com.sina.weibo.sdk (io.github.sinaweibosdk:core needs its ARM-only native library sharewind): the text of a post.
package com.sina.weibo.sdk.api;

public class TextObject extends MediaObject {

    public String text;
}
