// Stand-in for uCrop (com.yalantis:ucrop, not served by Maven Central): the image view's target ratio changed.
package com.yalantis.ucrop.callback;

public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float cropRatio);
}
