/*
 * Timer task that makes the given RenderThread draw one frame each time it runs.
 */
package render.timer;

import java.util.TimerTask;

public  class RenderTimerTask extends TimerTask {
    public final RenderThread renderer;
    public RenderTimerTask(RenderThread renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.drawFrame();
    }
}
