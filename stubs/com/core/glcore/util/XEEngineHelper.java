// Stand-in for Momo glcore (not served by Maven Central): access to the running XE 3D engine; none runs here, so get() is null.
package com.core.glcore.util;

public class XEEngineHelper {

    private static volatile XEEngineHelper current;

    private boolean running;

    /** The running engine, or null. */
    public static XEEngineHelper get() {
        return current;
    }

    public boolean isRunning() {
        return running;
    }

    /** Runs the event on the engine's thread; without an engine it is dropped. */
    public static void queueEvent(Runnable event) {
        XEEngineHelper engine = current;
        if (engine != null && engine.running && event != null) {
            event.run();
        }
    }
}
