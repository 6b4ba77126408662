// Stand-in for the Weibo SDK com.sina.weibo.sdk (io.github.sinaweibosdk:core needs its ARM-only native library sharewind): the token of a sign-in with the user's Weibo uid.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

    private String uid;
    private String accessToken;

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** The answer of the Weibo app, as its keys name it; null without a token. */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null || TextUtils.isEmpty(bundle.getString("access_token"))) {
            return null;
        }
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.uid = bundle.getString("uid");
        token.accessToken = bundle.getString("access_token");
        return token;
    }
}
