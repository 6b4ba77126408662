package app.main.core.common.ui.widget.titlebar;

import app.ui.dialog.titlebar.TitleBarListener;

/**
 * Title bar listener under the name some pages create anonymously; same callbacks as
 * {@link TitleBarListener}.
 */
public interface TitleBarClickListener extends TitleBarListener {
}
