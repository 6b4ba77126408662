/*
 * Runnable that sets the given NormalPipeline's idle flag to true when run.
 */
package camera.pipeline;

public class ClearBusyTask implements Runnable {
    public final NormalPipeline pipeline;

    public ClearBusyTask(NormalPipeline pipline) {
        pipeline = pipline;
    }

    @Override
    public void run() {
        pipeline.idle = true;
    }
}
