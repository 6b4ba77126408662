// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): the render queue that runs pending tasks between frames.
package imaging.gl.pipeline;

import java.util.ArrayList;
import java.util.List;

/** Render queue; tasks added to pendingTasks run before the next frame. */
public class FilterPipeline {

    /** Shared with the callers, who add under its lock. */
    public final List<Runnable> pendingTasks = new ArrayList<>();

    /** Runs and clears the pending tasks. */
    public void runPendingTasks() {
        List<Runnable> tasks;
        synchronized (pendingTasks) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
