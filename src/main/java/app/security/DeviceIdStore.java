package app.security;

import android.content.Context;

/**
 * Device id and token of the security library, filled at start from MNative, and the public key
 * the server handed out.
 */
public class DeviceIdStore {
    public static volatile String deviceId;
    public static volatile String deviceToken;
    public static volatile String publicKey;

    private static final DeviceIdStore INSTANCE = new DeviceIdStore();

    private DeviceIdStore() {
    }

    public static DeviceIdStore getInstance() {
        return INSTANCE;
    }

    /** The device id set at start; null before the HTTP layer is built. */
    public String getDeviceId(Context context) {
        return deviceId;
    }
}
