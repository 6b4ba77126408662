/*
 * Posts the loop's frame callback to the Choreographer, using the loop's started flag so that
 * repeat runs post nothing while it is set.
 */
package app.config;

import android.view.Choreographer;

public class FrameCallbackRunner implements Runnable {

  public final FrameLoop loop;

  public FrameCallbackRunner(FrameLoop loop) {
    this.loop = loop;
  }

  @Override
  public void run() {
    if (loop.started.get()) {
      return;
    }
    loop.started.set(true);
    Choreographer.getInstance().postFrameCallback(loop.frameCallback);
  }
}
