// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the engine behind a pipeline: its beauty filter, whether it runs, and its preview output.
package lib.engine.core;

import imaging.gl.pipeline.filter.PlayerListener;

public class PipelineEngine {

    /** The beauty/sticker filter the camera picture goes through. */
    public volatile PlayerListener adjustFilter;

    public volatile boolean running;

    public PreviewOutput previewOutput = new PreviewOutput();
}
