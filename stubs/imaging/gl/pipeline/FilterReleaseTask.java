// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a queued task that destroys a filter no longer used.
package imaging.gl.pipeline;

import imaging.gl.pipeline.filter.PlayerListener;

/** Destroys a filter on the pipeline's render queue. */
public class FilterReleaseTask implements Runnable {

    public final FilterPipeline pipeline;
    public final PlayerListener filter;

    public FilterReleaseTask(FilterPipeline pipeline, PlayerListener filter) {
        this.pipeline = pipeline;
        this.filter = filter;
    }

    @Override
    public void run() {
        if (filter != null) {
            filter.destroy();
        }
    }
}
