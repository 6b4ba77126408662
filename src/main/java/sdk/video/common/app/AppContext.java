package sdk.video.common.app;

import android.app.Application;

/**
 * The application the video SDK works with, set once at start-up.
 */
public class AppContext {

    public static Application application;

    private AppContext() {
    }
}
