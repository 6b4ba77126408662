/*
 * Java wrapper for a native scene filter manager tied to its director, loading scenes by id with
 * Lua source, unloading them and toggling camera rotation through native calls.
 */
package com.dorviria.xeengine.xnative;

import lib.engine.core.base.NativeObject;

public final class XESceneFilterManager extends NativeObject {

    public XESceneFilterManager(XEDirector director, long nativeHandle) {
        super(director, nativeHandle);
    }

    public final native void nativeLoadSceneWithId(long handle, String sceneId, String lua);

    public final native void nativeUnloadScene(long handle, String sceneId);

    public final native void nativeRotateCamera(long handle, boolean rotateCamera);

}
