package app.core.main.common.utils;

import app.ui.util.ViewUtils;

/**
 * Device helpers known to callers as DeviceUtils; they live in ViewUtils.
 */
public class DeviceUtils extends ViewUtils {
}
