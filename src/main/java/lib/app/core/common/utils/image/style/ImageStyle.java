package lib.app.core.common.utils.image.style;

/**
 * Shape an image is shown in: as loaded, or cropped to a circle (avatars).
 */
public enum ImageStyle {
    NORMAL,
    CIRCLE
}
