package app.ui.dialog.titlebar;

import android.view.View;

/**
 * Receives the clicks of a {@link com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar}. Every
 * method has a default, so a listener implements only the clicks it handles.
 */
public interface TitleBarListener {

    default void onLeftClick(View v) {
        TitleBarActions.performLeftClick(this, v);
    }

    default void onTitleClick(View v) {
        TitleBarActions.performTitleClick(this, v);
    }

    default void onRightClick(View v) {
        TitleBarActions.performRightClick(this, v);
    }
}
