/*
 * Java handle for the native logger; its release only defers to the NativeObject base class.
 */
package com.dorviria.xeengine;

import lib.engine.core.base.NativeObject;

public final class XELogger extends NativeObject {

    public XELogger(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    public void release() {
        super.release();
    }

}
