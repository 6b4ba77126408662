package app.ui.click;

import app.ui.util.ViewUtils;

/**
 * Click helpers known to callers as ClickUtils; they live in ViewUtils.
 */
public class ClickUtils extends ViewUtils {
}
