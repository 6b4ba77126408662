/*
 * Creates a native Lua engine bound to a director's native handle and keeps the handle it returns.
 */
package com.dorviria.xeengine.lua;

import com.dorviria.xeengine.xnative.XEDirector;

public final class XELuaEngine {

    public long nativeHandle;

    public XELuaEngine(XEDirector director) {
        nativeHandle = nativeCreate(director.nativeHandle);
    }

    public final native long nativeCreate(long directorHandle);

}
