// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk (not served by Maven Central): an image, kept as compressed bytes.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    public byte[] imageData;
    public String imagePath;

    public WXImageObject() {
    }

    public WXImageObject(byte[] data) {
        this.imageData = data;
    }

    public WXImageObject(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            this.imageData = out.toByteArray();
        }
    }

    @Override
    public int type() {
        return 2;
    }

    @Override
    public boolean checkArgs() {
        // No size limit on the data or path is checked in this stub, unlike the SDK.
        return (imageData != null && imageData.length > 0) || (imagePath != null && imagePath.length() > 0);
    }
}
