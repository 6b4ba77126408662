/*
 * Detects the soft keyboard opening and closing on every global layout pass by comparing the root
 * view's height with the visible window frame. The constructor registers the instance with the
 * view tree observer. keyboardShown holds the last reported state, so listeners hear once per
 * change and repeated layouts with the same result send nothing.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import app.ui.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 键盘监听
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    /**
     * Callers add listeners here directly; null entries are skipped when notifying.
     */
    public List<KeyboardListener> listeners = new LinkedList<>();

    public View rootView;
    public boolean keyboardShown;

    public KeyboardLayoutListener(View rootView) {
        this.rootView = rootView;
        keyboardShown = false;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        //扣除屏幕真实高度与显示高度的差值
        FragmentActivity currentActivity = ViewUtils.getTopActivity();
        // When the real screen height differs from the display metrics height, the difference is
        // taken off so it is not counted as keyboard: for example, a real height of 2340 and 2214
        // reported gives 126.
        int iSetPadingHeight = 0;
        boolean yes = currentActivity != null && ViewUtils.getRealScreenHeight(currentActivity) > 0;
        boolean inRestrictedRangeNavigation = yes
                && currentActivity.getResources().getDisplayMetrics().heightPixels - ViewUtils.getRealScreenHeight(currentActivity) != 0;
        if (inRestrictedRangeNavigation) {
            iSetPadingHeight = ViewUtils.getRealScreenHeight(currentActivity) - currentActivity.getResources().getDisplayMetrics().heightPixels;
        }

        // Example: a root height of 2340, a visible frame 1400 tall and a padding of 0 give 940,
        // which is above 100, so the keyboard counts as shown with height 940.
        int heightDifference = rootView.getRootView()
                .getHeight() - (r.bottom - r.top) -iSetPadingHeight;

        //键盘弹出
        if (!keyboardShown && heightDifference > 100) {
            keyboardShown = true;
            for (KeyboardListener listener : listeners) {
                if (listener != null) {
                    listener.onKeyboardShown(heightDifference);
                }
            }
        } else
            //键盘收起
            if (keyboardShown && heightDifference < 100) {
                keyboardShown = false;
                for (KeyboardListener listener : listeners) {
                    if (listener != null) {
                        listener.onKeyboardHidden();
                    }
                }
            }
    }
}
