package app.error;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Whether the app may read the phone state, and the SIM card's serial number when it may.
 */
public final class SimInfo {
    /** Set by init: READ_PHONE_STATE is granted. */
    public static volatile boolean hasPermission = false;

    private SimInfo() {
    }

    public static void init(Context context) {
        hasPermission = context != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Serial number of the SIM card; "" without the permission, from Android 10 on (where apps may not
     * read it) or when there is none. slot is the card slot the caller asks for (1 = first).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSimSerial(Context context, int slot) {
        if (!hasPermission || context == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String serial = tm == null ? null : tm.getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (Exception e) {
            ThrowableHandler.logException(e);
            return "";
        }
    }
}
