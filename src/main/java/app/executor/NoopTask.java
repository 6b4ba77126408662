/*
 * A Runnable whose run method does nothing when called.
 */
package app.executor;

public final class NoopTask implements Runnable {
    @Override
    public void run() {

    }
}
