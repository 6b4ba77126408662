// Stand-in for the momosec native library (JNI, not served by Maven Central): device id/token in Java; no native crypto.
package com.talvetra.momosec.jni;

import java.util.UUID;

public class MNative {
    private static final MNative INSTANCE = new MNative();

    private volatile String deviceInfo;

    private MNative() {
    }

    public static MNative b() {
        return INSTANCE;
    }

    /**
     * "deviceId;token", made once per process and returned unchanged afterwards.
     */
    public synchronized String o() {
        if (deviceInfo == null) {
            String deviceId = UUID.randomUUID().toString().replace("-", "");
            String token = UUID.randomUUID().toString().replace("-", "");
            deviceInfo = deviceId + ";" + token;
        }
        return deviceInfo;
    }

    /**
     * Key exchange. The native derivation is not available: the key the server sent is kept as the
     * session key as it is (no derivation). Null when an input is missing.
     */
    public String a(String serverPublicKey, String localKey, String sign) {
        if (serverPublicKey == null || localKey == null) {
            return null;
        }
        return serverPublicKey;
    }

    /**
     * Decryption of an encrypted response body. The native algorithm is not available, so this
     * throws; callers treat it as a failed decryption.
     */
    public String h(String data, String key) {
        throw new UnsupportedOperationException("native decryption is not available");
    }
}
