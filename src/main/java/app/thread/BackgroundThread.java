package app.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Structured handle of underlying {@link HandlerThread} and a handler on its looper.
 * The looper is quit when this handle is finalized.
 */
public class BackgroundThread {

  public Handler handler;
  public Looper looper;
  public Thread thread;
  public boolean running;


  public BackgroundThread(String name) {
    HandlerThread t = new HandlerThread(name);
    this.running = true;
    t.start();
    // getLooper blocks until the started thread has prepared its looper, so start must come first.
    this.looper = t.getLooper();
    this.handler = new Handler(this.looper);
    this.thread = t;
  }

  @Override
  public void finalize() throws Throwable {
    if (this.running) {
      // Quitting drops messages still queued, so work posted earlier may never run.
      handler.getLooper().quit();
    }
    super.finalize();
  }
}
