// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served by Maven Central): slides the content with the finger.
package com.billy.android.swipe.consumer;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SwipeConsumer;

public class SlidingConsumer extends SwipeConsumer {
    /** How far the content moves relative to the finger (0..1). */
    protected float mRelativeMoveFactor = 0.5f;

    public SlidingConsumer setRelativeMoveFactor(float factor) {
        mRelativeMoveFactor = SmartSwipe.ensureBetween(factor, 0f, 1f);
        return this;
    }
}
