package app.util;

import app.ui.util.ViewUtils;

/**
 * Display helpers (dp conversion, screen size, inflation) known to callers as DisplayUtils; they live in ViewUtils.
 */
public class DisplayUtils extends ViewUtils {
}
