// Stand-in for Tencent LiteAV's time util: the time tick is the monotonic clock in milliseconds.
package com.tencent.liteav.basic.util;

import android.os.SystemClock;

public class TXCTimeUtil {

    public static long nativeGetTimeTick() {
        return SystemClock.elapsedRealtime();
    }
}
