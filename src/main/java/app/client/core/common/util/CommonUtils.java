package app.client.core.common.util;

import app.ui.util.ViewUtils;

/**
 * Shared helpers known to callers as CommonUtils; the members live in ViewUtils.
 */
public class CommonUtils extends ViewUtils {
}
