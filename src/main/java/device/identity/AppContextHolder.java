/*
 * Static state filled by fetchDeviceId and read later by the DeviceInfo helpers.
 */
package device.identity;

import android.content.Context;

public class AppContextHolder {
    public static String config;
    public static Context appContext = null;
}
