package app.util;

import app.ui.util.ViewUtils;

/**
 * Shared helpers known to callers as UiUtils; the members live in ViewUtils.
 */
public class UiUtils extends ViewUtils {
}
