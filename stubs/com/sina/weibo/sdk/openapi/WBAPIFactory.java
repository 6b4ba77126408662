// Stand-in for the Weibo SDK com.sina.weibo.sdk (io.github.sinaweibosdk:core needs its ARM-only native library sharewind): creates the API object.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new WBAPIImpl(context);
    }
}
