// Stand-in for Momo glcore (not served by Maven Central): reads a picture the camera SDK wrote.
package com.core.glcore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapPrivateProtocolUtil {

    public static Bitmap getBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
