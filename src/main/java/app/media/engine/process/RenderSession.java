package app.media.engine.process;

import app.media.engine.RenderPipeline;

/** One rendering session: the image graph pipeline it runs. */
public class RenderSession {

    public RenderPipeline pipeline;
}
