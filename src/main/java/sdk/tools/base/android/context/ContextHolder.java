package sdk.tools.base.android.context;

import android.app.Application;

/**
 * Application holder of the media tools library, set at start.
 */
public class ContextHolder {
    public static Application application;
}
