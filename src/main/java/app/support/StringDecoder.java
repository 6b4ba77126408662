package app.support;

import app.ui.util.ViewUtils;

/**
 * Size helpers known to callers here as StringDecoder; the members live in ViewUtils.
 */
public class StringDecoder extends ViewUtils {
}
