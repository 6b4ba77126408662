package app.util;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 单一定周期任务执行器（提供 start/stop）：
 * - 用 ScheduledExecutorService 执行，不阻塞主线程
 * - 回调通过 Handler 投递
 * - stop 后不回调，start 会先清理旧任务
 */
public class PeriodicTaskRunner {
  public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
  /**
   * The no-arg Handler binds to the looper of the thread that creates the runner, so construct it
   * on a looper thread. Every task runs there.
   */
  public final Handler handler = new Handler();
  public ScheduledFuture<?> pendingTask;
  public boolean stopped;

  /**
   * 停止周期执行
   */
  public void stop() {
    if (pendingTask != null) {
      // Interrupting cancels future ticks, but a task already posted to the handler still runs.
      pendingTask.cancel(true);
      pendingTask = null;
    }
    stopped = true;
  }

  /**
   * 启动周期执行
   *
   * @param task         要执行的任务
   * @param initialDelay 首次延时
   * @param period       间隔
   * @param timeUnit     时间单位
   */
  public void start(Runnable task, long initialDelay, long period, TimeUnit timeUnit) {
    // Clears any previous schedule so at most one is live. stop() sets the flag, so it is reset
    // after.
    stop();
    stopped = false;
    pendingTask = executor.scheduleAtFixedRate(new Runnable() {
      @Override
      public void run() {
        // Skips ticks that fire between the stop call and the actual cancellation.
        ScheduledFuture<?> current = pendingTask;
        if (stopped || (current != null && current.isCancelled())) {
          return;
        }
        handler.post(task);
      }
    }, initialDelay, period, timeUnit);
  }

}
