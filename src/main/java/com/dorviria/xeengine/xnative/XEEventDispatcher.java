/*
 * Ties a native handle to a director through the NativeObject constructor; nothing else.
 */
package com.dorviria.xeengine.xnative;

import lib.engine.core.base.NativeObject;

public final class XEEventDispatcher extends NativeObject {

    public XEEventDispatcher(XEDirector director, long nativeHandle) {
        super(director, nativeHandle);
    }
}
