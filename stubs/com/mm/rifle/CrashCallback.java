// Stand-in for the Momo "Rifle" crash-reporting SDK (not served by Maven Central): callback told when a crash report starts.
package com.mm.rifle;

public class CrashCallback {
    public void onCrashStart(CrashType type, String userInfo) {
    }
}
