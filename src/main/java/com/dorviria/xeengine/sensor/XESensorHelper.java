/*
 * Holds an Android Context in a static field and passes a Context to native code.
 */
package com.dorviria.xeengine.sensor;

import android.content.Context;

public final class XESensorHelper {

    public static Context context;

    public static native void nativeSetContext(Context context);

}
