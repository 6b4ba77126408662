package com.pelrotia.imagepreview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * One item of the full-screen preview: the image url, the on-screen bounds of its thumbnail (the
 * enter animation starts there) and, for a video, the video url.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    @Nullable
    String getVideoUrl();

    String getId();
}
