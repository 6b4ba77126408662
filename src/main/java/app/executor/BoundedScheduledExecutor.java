/*
 * A scheduled thread pool built from a core size, thread factory and rejection handler, which then
 * gets its maximum pool size and idle keep-alive time set after the superclass constructor
 * returns.
 */
package app.executor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class BoundedScheduledExecutor extends ScheduledThreadPoolExecutor {
    public BoundedScheduledExecutor(String name, int core, int max, long keepAliveTime,
            TimeUnit unit, ThreadFactory threadFactory,
            RejectedExecutionHandler handler) {
        super(core, threadFactory, handler);
        setMaximumPoolSize(max);
        setKeepAliveTime(keepAliveTime, unit);
    }
}
