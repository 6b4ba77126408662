package app.thread;

import android.os.Debug;

import com.tencent.liteav.basic.util.TXCTimeUtil;

/** Samples the process memory usage (total PSS, in MB) into {@link SystemMonitor}. */
public final class MemoryProbe implements Runnable {

  @Override
  public void run() {
    System.currentTimeMillis();
    // Cleared before sampling, so a failed sample does not leave it set.
    SystemMonitor.probePending = false;
    try {
      Debug.MemoryInfo m = new Debug.MemoryInfo();
      Debug.getMemoryInfo(m);
      int currentUsage = m.getTotalPss();
      SystemMonitor.lastProbeTick = TXCTimeUtil.nativeGetTimeTick();
      // PSS is in kB, so 307,500 kB gives 300 MB, truncated.
      SystemMonitor.memoryUsageMb = currentUsage / 1024;
    } catch (Exception ex) {
    }
  }
}
