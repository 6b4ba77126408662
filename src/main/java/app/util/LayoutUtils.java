package app.util;

import app.ui.util.ViewUtils;

/**
 * Layout inflation helpers known to callers as LayoutUtils; they live in ViewUtils.
 */
public class LayoutUtils extends ViewUtils {
}
