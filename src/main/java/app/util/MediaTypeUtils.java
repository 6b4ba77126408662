package app.util;

import support.media.util.MediaUtils;

/**
 * Media type checks known to callers as MediaTypeUtils; the members live in MediaUtils.
 */
public class MediaTypeUtils extends MediaUtils {
}
