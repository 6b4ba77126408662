// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk (not served by Maven Central): WeChat asks the app to show a message.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class ShowMessageFromWX {

    public static final int TYPE = 4;

    private ShowMessageFromWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public String lang;
        public String country;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
