/*
 * Keeps one process-wide Context in a static field, readable from anywhere.
 */
package com.dorviria.widget;

import android.content.Context;

public final class XUIBitmap {
    public static Context appContext;
}
