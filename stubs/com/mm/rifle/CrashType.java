// Stand-in for the Momo "Rifle" crash-reporting SDK (not served by Maven Central): kinds of crash it reports.
package com.mm.rifle;

public enum CrashType {
    JAVA,
    NATIVE,
    ANR
}
