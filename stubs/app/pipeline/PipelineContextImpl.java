// Stand-in for the media engine's render pipeline (momo media core; not served by any registry): the pipeline a module register creates for its camera config.
package app.pipeline;

import app.engine.PipelineHost;
import camera.config.CameraConfig;
import lib.engine.pipeline.params.CodecParams;

public class PipelineContextImpl extends PipelineHost {

    public CameraConfig config;

    public PipelineContextImpl() {
    }

    public PipelineContextImpl(CameraConfig config) {
        this.config = config;
    }

    /** The codec params of a live source's pipeline. */
    public CodecParams codecParams;

    public PipelineContextImpl(CodecParams codecParams) {
        this.codecParams = codecParams;
    }
}
