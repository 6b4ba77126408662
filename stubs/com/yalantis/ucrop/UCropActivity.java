// Stand-in for uCrop (com.yalantis:ucrop fork, not served by Maven Central): only the crop result holder the app uses.
package com.yalantis.ucrop;

import android.net.Uri;

public class UCropActivity {

    /** One finished crop: the output file and the cropped area in source pixels. */
    public static class CropResult {
        public final Uri uri;
        public final int imageWidth;
        public final int imageHeight;
        public final int offsetX;
        public final int offsetY;

        public CropResult(Uri uri, int imageWidth, int imageHeight, int offsetX, int offsetY) {
            this.uri = uri;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
