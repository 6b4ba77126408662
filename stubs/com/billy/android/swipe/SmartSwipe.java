// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served by Maven Central): wraps a view or an activity's
// content in a SmartSwipeWrapper.
package com.billy.android.swipe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class SmartSwipe {
    private SmartSwipe() {
    }

    public static float ensureBetween(float origin, float min, float max) {
        return Math.max(min, Math.min(origin, max));
    }

    public static int ensureBetween(int origin, int min, int max) {
        return Math.max(min, Math.min(origin, max));
    }

    /** Wraps the activity's content view. */
    public static SmartSwipeWrapper wrap(Activity activity) {
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (content.getChildCount() == 0) {
            SmartSwipeWrapper wrapper = new SmartSwipeWrapper(activity);
            content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return wrapper;
        }
        return wrap(content.getChildAt(0));
    }

    /** Wraps a view: the wrapper takes the view's place (and layout params) in its parent. */
    public static SmartSwipeWrapper wrap(View view) {
        if (view instanceof SmartSwipeWrapper) {
            return (SmartSwipeWrapper) view;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof SmartSwipeWrapper) {
            return (SmartSwipeWrapper) parent;
        }
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(wrapper, index, lp);
        }
        wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wrapper.setContentView(view);
        return wrapper;
    }
}
