/*
 * Releases the engine's shared EGL base and clears the field, so a later RendererTask run creates
 * a fresh one.
 */
package app.live.tx;

public class EglReleaseTask implements Runnable {
    public final RtcEngineImpl engine;

    public EglReleaseTask(RtcEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        if (engine.eglBase != null) {
            engine.eglBase.release();
            engine.eglBase = null;
        }
    }
}
