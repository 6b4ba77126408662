/*
 * Java wrapper around a native system event dispatcher, built from the native handle alone, unlike
 * the director-bound wrappers.
 */
package com.dorviria.xeengine.xnative;

import lib.engine.core.base.NativeObject;

public final class XESystemEventDispatcher extends NativeObject {

    public XESystemEventDispatcher(long nativeHandle) {
        super(nativeHandle);
    }
}
