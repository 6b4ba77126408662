package app.main.core.common.ui.dialog.statusbar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the content view's layout to notice the soft keyboard opening or closing, and pads the
 * content by the keyboard height so inputs stay visible.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentView;
    public boolean registered;
    public int keyboardHeight;

    public GlobalLayoutListener(View contentView) {
        this.contentView = contentView;
    }

    public void register() {
        if (!registered) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            registered = true;
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int height = contentView.getRootView().getHeight() - visible.bottom;
        // Below 1/5 of the screen the difference is the navigation bar, not a keyboard.
        int keyboard = height > contentView.getRootView().getHeight() / 5 ? height : 0;
        if (keyboard != keyboardHeight) {
            keyboardHeight = keyboard;
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), keyboard);
        }
    }
}
