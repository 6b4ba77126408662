package module.client.core.common.ui.widget.titlebar;

import app.ui.dialog.titlebar.TitleBarListener;

/**
 * Title bar listener under the name some pages implement; same callbacks as {@link TitleBarListener}.
 */
public interface OnTitleBarListener extends TitleBarListener {
}
