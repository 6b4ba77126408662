/*
 * Runnable that starts a NormalPipeline's preview with its startParams and prints any Throwable.
 * The finally block sets startDone to true even when the start fails.
 */
package camera.pipeline;

public class PipelineStartTask implements Runnable {

    public final NormalPipeline pipeline;

    public PipelineStartTask(NormalPipeline pipline) {
        this.pipeline = pipline;
    }

    @Override
    public void run() {
        try {
            NormalPipeline.startPreview(this.pipeline, this.pipeline.startParams);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            this.pipeline.startDone.set(true);
        }
    }
}
