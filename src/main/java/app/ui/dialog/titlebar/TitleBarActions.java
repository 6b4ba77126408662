package app.ui.dialog.titlebar;

import android.view.View;

/**
 * Default click behaviour of {@link TitleBarListener}, callable from overriding methods. Title and
 * right clicks do nothing by default; a left click does nothing either, the page decides.
 */
public final class TitleBarActions {

    private TitleBarActions() {
    }

    public static void performLeftClick(TitleBarListener listener, View v) {
    }

    public static void performTitleClick(TitleBarListener listener, View v) {
    }

    public static void performRightClick(TitleBarListener listener, View v) {
    }

    public static void onLeftClick(TitleBarListener listener, View v) {
        performLeftClick(listener, v);
    }

    public static void onTitleClick(TitleBarListener listener, View v) {
        performTitleClick(listener, v);
    }

    public static void onRightClick(TitleBarListener listener, View v) {
        performRightClick(listener, v);
    }

    public static void handleLeftClick(TitleBarListener listener, View v) {
        performLeftClick(listener, v);
    }

    public static void handleTitleClick(TitleBarListener listener, View v) {
        performTitleClick(listener, v);
    }

    public static void handleRightClick(TitleBarListener listener, View v) {
        performRightClick(listener, v);
    }
}
