package app.common.util;

import app.ui.util.ViewUtils;

/**
 * Shared helpers known to callers as AppUtils; the common members live in ViewUtils.
 */
public class AppUtils extends ViewUtils {
}
