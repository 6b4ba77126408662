// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served by Maven Central): edge swipe that slides the
// activity content away (the listener then finishes the activity).
package com.billy.android.swipe.consumer;

import android.app.Activity;

import com.billy.android.swipe.SwipeConsumer;

public class ActivitySlidingBackConsumer extends SwipeConsumer {
    protected final Activity mActivity;

    public ActivitySlidingBackConsumer(Activity activity) {
        mActivity = activity;
        mEdgeSize = (int) (24 * activity.getResources().getDisplayMetrics().density);
    }
}
