// Stand-in for uCrop (com.yalantis:ucrop, not served by Maven Central): the overlay's crop rectangle changed.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
