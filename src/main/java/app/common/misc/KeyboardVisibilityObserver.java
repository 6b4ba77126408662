/*
 * Detects the soft keyboard by watching global layouts of the activity's content view and
 * comparing the visible window height with the root view height. Each change in visible height
 * notifies the optional listener as shown or hidden, including a listener assigned after
 * construction.
 */
package app.common.misc;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘显示隐藏的观察者
 */
public class KeyboardVisibilityObserver {

    public interface KeyboardStateListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public KeyboardStateListener listener;
    public View contentView;
    public int lastVisibleHeight;

    public KeyboardVisibilityObserver(Activity activity) {
        FrameLayout rootView = activity.findViewById(android.R.id.content);
        // Takes the first child of android.R.id.content, so the activity must have set its content
        // view before this constructor runs.
        contentView = rootView.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);

                int visibleHeight = r.bottom - r.top;
                // Skips layouts that leave the visible height unchanged. Because lastVisibleHeight
                // starts at 0, the first layout with a non-zero height always reports.
                if (visibleHeight == lastVisibleHeight) {
                    return;
                }
                int rootViewHeight = contentView.getRootView().getHeight();
                int heightDiff = rootViewHeight - visibleHeight;
                // A keyboard is counted when more than a quarter of the root is hidden. With a
                // root of 2000 px, 1200 visible gives a difference of 800, which is over 500, so
                // shown; 1900 visible gives 100, so hidden.
                if (heightDiff > rootViewHeight / 4) {
                    // 键盘显示
                    if (listener != null) {
                        listener.onKeyboardShown();
                    }
                } else {
                    // 键盘隐藏
                    if (listener != null) {
                        listener.onKeyboardHidden();
                    }
                }
                lastVisibleHeight = visibleHeight;
            }
        });
    }

}
