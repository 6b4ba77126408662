/*
 * Reports the soft keyboard opening or closing by comparing the root view's height with the
 * window's visible frame on every global layout pass. The constructor registers the helper with
 * the view's tree observer. Callers add listeners to the public list. Callbacks fire only when the
 * open or closed state changes, and isSoftKeyboardOpened holds the last state seen.
 */
package module.client.core.common.ui.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Watches the window's visible height through the given view and tells the listeners when the
 * soft keyboard opens (with its height) or closes.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyBoardHeight);

        void onSoftKeyboardClosed();
    }

    public final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    public final View activityRootView;
    public boolean isSoftKeyboardOpened;
    /**
     * Holds the height from the last opening and is not reset on close.
     */
    public int lastSoftKeyboardHeight;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Example: root height 2000 and visible frame 0 to 1200 give a difference of 800. That is
        // above 2000 / 4 = 500, so the keyboard counts as open.
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // More than a quarter of the screen hidden counts as an open keyboard.
        boolean opened = heightDiff > activityRootView.getRootView().getHeight() / 4;
        // Repeated layouts while the keyboard stays open notify nobody, so a change in keyboard
        // height is not reported.
        if (!isSoftKeyboardOpened && opened) {
            isSoftKeyboardOpened = true;
            lastSoftKeyboardHeight = heightDiff;
            for (SoftKeyboardStateListener listener : listeners) {
                // Null entries in the list are skipped, not removed.
                if (listener != null) {
                    listener.onSoftKeyboardOpened(heightDiff);
                }
            }
        } else if (isSoftKeyboardOpened && !opened) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                if (listener != null) {
                    listener.onSoftKeyboardClosed();
                }
            }
        }
    }
}
