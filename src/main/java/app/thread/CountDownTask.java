package app.thread;

import java.util.concurrent.CountDownLatch;

/**
 * Wraps given runnable to count down the specified latch once it has run.
 * After wrapping, use the latch to block a thread until the task is done.
 */
public class CountDownTask implements Runnable {


  public final Runnable delegate;
  public final CountDownLatch latch;


  public CountDownTask(LooperHandler context, Runnable runnable, CountDownLatch countDownLatch) {
    this.delegate = runnable;
    this.latch = countDownLatch;
  }

  @Override
  public void run() {
    this.delegate.run();
    // Runs only if the delegate returns normally; if it throws, the latch stays up and waiters
    // keep blocking.
    this.latch.countDown();
  }
}
