package app.security;

import android.content.Context;

/**
 * Key handling of the security library. The context is set once, when the HTTP layer is built.
 */
public class KeyCodec {
    public static volatile Context context;

    /**
     * The native key encoding is not available in this build; callers treat the exception as a
     * failed decryption.
     */
    public static String encodeKey(String key) {
        throw new UnsupportedOperationException("native key encoding is not available");
    }
}
