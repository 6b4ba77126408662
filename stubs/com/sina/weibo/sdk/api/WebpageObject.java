// Stand-in for the Weibo SDK com.sina.weibo.sdk (io.github.sinaweibosdk:core needs its ARM-only native library sharewind): a web page link.
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
}
