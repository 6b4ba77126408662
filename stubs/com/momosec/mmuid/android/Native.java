// Stand-in for the momosec device-id library (JNI, not served by Maven Central): the native commands are not available, so each answers with no bytes; no crypto is invented.
package com.momosec.mmuid.android;

public class Native {
    private static final byte[] EMPTY = new byte[0];

    /** Runs a native command on data; without the library every command returns an empty array. */
    public static byte[] doCommand(byte[] data, int command) {
        return EMPTY;
    }
}
