package app.thread;

/**
 * Wraps given runnable to set the flag in the specified array and notify all threads
 * waiting on the handler of the specified {@link BackgroundThread}.
 *
 * After wrapping, block thread by calling {@link Object#wait()} and validate
 * specified array (i.e., the flag is set).
 */
public class NotifyTask implements Runnable {


  public final Runnable task;
  public final boolean[] doneFlag;
  public final BackgroundThread owner;


  public NotifyTask(BackgroundThread b, Runnable runnable, boolean[] flag) {
    this.task = runnable;
    this.doneFlag = flag;
    this.owner = b;
  }

  @Override
  public void run() {
    task.run();
    // Set before notifying, so a waiter that checks the flag before calling wait still sees it
    // done. If the task throws, neither happens.
    doneFlag[0] = true;
    // Waiters must wait on this same handler's monitor.
    synchronized (owner.handler) {
      owner.handler.notifyAll();
    }
  }
}
