// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the render tasks waiting for a camera input and those already running.
package lib.engine.core.render;

import java.util.ArrayList;
import java.util.List;

public class RenderQueue {

    private final Object lock = new Object();

    /** Tasks added before the pipeline had an input. */
    public final List<RenderTask> pendingTasks = new ArrayList<>();

    /** Tasks run each frame. */
    public final List<RenderTask> activeTasks = new ArrayList<>();

    /** The lock both task lists are changed under. */
    public Object getLockObject() {
        return lock;
    }

    /** Runs the active tasks once, as a frame would. */
    public void runActive() {
        List<RenderTask> tasks;
        synchronized (lock) {
            tasks = new ArrayList<>(activeTasks);
        }
        for (RenderTask task : tasks) {
            task.run();
        }
    }
}
