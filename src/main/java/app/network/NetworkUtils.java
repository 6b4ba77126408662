/*
 * Reports network availability using the context from ViewUtils.res(); all three checks give the
 * same answer.
 */
package app.network;

import app.ui.util.ViewUtils;

/**
 * Connectivity checks against the application context.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return ViewUtils.isNetworkAvailable(ViewUtils.res());
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }
}
