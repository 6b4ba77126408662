// Stand-in for the XE engine's native-object base (lib.engine.core.base; the native library is not served): holds the native handle and its owner.
package lib.engine.core.base;

/**
 * Java side of one object of the native engine. release() drops the handle; a released object
 * reports handle 0.
 */
public class NativeObject {

    public Object owner;

    public long nativeHandle;

    public NativeObject(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    public NativeObject(Object owner, long nativeHandle) {
        this.owner = owner;
        this.nativeHandle = nativeHandle;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public void release() {
        nativeHandle = 0L;
        owner = null;
    }
}
