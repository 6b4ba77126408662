// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): hands a sticker the picture it draws.
package com.dorviria.mcamera.mask.delegate;

import android.graphics.Bitmap;

public interface ImageDelegateProvider {
    Bitmap getRealBitmap();
}
