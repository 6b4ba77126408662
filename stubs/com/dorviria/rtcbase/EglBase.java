// Stand-in for the RTC base library's EGL holder (com.dorviria.rtcbase, the maker's WebRTC build; not served by any registry): holds no GL context, release only marks it released.
package com.dorviria.rtcbase;

public class EglBase {

    /** The shared-context token a renderer is initialised with. */
    public static class Context {
    }

    private final Context context = new Context();
    private boolean released;

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
