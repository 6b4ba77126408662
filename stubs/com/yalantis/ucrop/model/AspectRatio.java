// Stand-in for uCrop (com.yalantis:ucrop, not served by Maven Central): a titled crop aspect ratio.
package com.yalantis.ucrop.model;

import androidx.annotation.Nullable;

/**
 * Not Parcelable here, unlike uCrop's AspectRatio, so it cannot go into an Intent or Bundle.
 */
public class AspectRatio {
    @Nullable
    private final String mAspectRatioTitle;
    private final float mAspectRatioX;
    private final float mAspectRatioY;

    public AspectRatio(@Nullable String aspectRatioTitle, float aspectRatioX, float aspectRatioY) {
        mAspectRatioTitle = aspectRatioTitle;
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
    }

    @Nullable
    public String getAspectRatioTitle() {
        return mAspectRatioTitle;
    }

    public float getAspectRatioX() {
        return mAspectRatioX;
    }

    public float getAspectRatioY() {
        return mAspectRatioY;
    }
}
