package app.main.core.common.widget.view.helper;

import app.ui.util.ViewUtils;

/**
 * View helpers known to callers as ViewHelper; they live in ViewUtils.
 */
public class ViewHelper extends ViewUtils {
}
