package app.thread;

import android.os.Handler;
import android.os.Looper;

/** Minimalistic Handler for a given Looper. */
public class LooperHandler extends Handler {
  /**
   * Posted work runs on the thread that owns the given looper.
   */
  public LooperHandler(Looper looper) {
    super(looper);
  }
}
