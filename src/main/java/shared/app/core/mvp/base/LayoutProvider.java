package shared.app.core.mvp.base;

import app.ui.dialog.titlebar.TitleBarListener;

/**
 * Page look a screen can declare: the theme colour of its bars and whether the default page style
 * applies. Title bar clicks come with it.
 */
public interface LayoutProvider extends TitleBarListener {

    /** Colour resource for the status and title bar; 0 keeps the default. */
    default int getThemeColorRes() {
        return 0;
    }

    default boolean isDefaultStyleEnabled() {
        return true;
    }
}
