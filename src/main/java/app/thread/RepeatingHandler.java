package app.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** {@link Handler} that calls a tick callback per message and re-posts itself while repeating. */
public class RepeatingHandler extends Handler {

  public Tick tick;
  /**
   * Must be set before the first message to keep ticking. With intervalMs at 0 each tick re-posts
   * at once.
   */
  public boolean repeating = false;
  public int intervalMs;


  /** Creates handler. Note: pass UI looper to run callbacks on UI thread. */
  public RepeatingHandler(Looper looper, Tick ticker) {
    super(looper);
    this.tick = ticker;
  }

  public void stop() {
    while (this.hasMessages(0)) {
      this.removeMessages(0);
    }
    // Cleared after the queue is emptied. A tick already running re-posts only if it checks before
    // this.
    this.repeating = false;
  }

  @Override
  public void handleMessage(Message msg) {
    // Without a tick the message is still re-posted while repeating, but nothing runs.
    if (this.tick != null) {
      tick.onTick();
    }
    if (this.repeating) {
      // goes back to queue after the interval
      this.sendEmptyMessageDelayed(0, this.intervalMs);
    }
  }

  public interface Tick {

    void onTick();
  }
}
