/*
 * Watches each global layout pass of the activity's first content child and compares the visible
 * window-frame height with the last value seen. When they differ, it requests a new layout, passes
 * the old and new heights to the listener, and then stores the new height. Assign listener before
 * the first layout pass, because dispatchHeightChange calls it without a null check.
 */
package app.text.style;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardHeightDetector {

    public View contentView;
    public int lastHeight;
    public OnKeyboardHeightListener listener;

    public KeyboardHeightDetector(Activity activity) {
        FrameLayout contentLayout = activity.findViewById(android.R.id.content);
        contentView = contentLayout.getChildAt(0);
        if (contentView != null && contentView.getViewTreeObserver() != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (contentView != null) {
                    dispatchHeightChange();
                }
            });
        }
    }

    // Reports a change of the visible window height, e.g. when the soft keyboard opens or closes
    public final void dispatchHeightChange() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Visible height is the frame's bottom minus its top. For example, top 72 and bottom 1200
        // give 1128, and a keyboard that raises the bottom to 700 gives 628.
        int current = rect.bottom - rect.top;
        if (current != lastHeight) {
            contentView.requestLayout();
            listener.onKeyboardHeightChanged(lastHeight, current);
            // Stored only after the callback, so the listener receives the previous height first;
            // before any change is seen that value is 0.
            lastHeight = current;
        }
    }

    public interface OnKeyboardHeightListener {
        void onKeyboardHeightChanged(int oldHeight, int newHeight);
    }


}
