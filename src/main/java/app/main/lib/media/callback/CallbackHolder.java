package app.main.lib.media.callback;

import app.callback.Lifecycle2;

/**
 * Holds the media-loading callback helper the application installs at start.
 */
public class CallbackHolder {
    public static Lifecycle2 callback;
}
