/*
 * Runnable that marks the given AlternatePipeline as idle when it is run.
 */
package camera.pipeline;

public class ClearBusyHandlerTask implements Runnable {
    public final AlternatePipeline pipeline;

    public ClearBusyHandlerTask(AlternatePipeline pipline) {
        this.pipeline = pipline;
    }

    @Override
    public void run() {
        this.pipeline.idle = true;
    }
}
