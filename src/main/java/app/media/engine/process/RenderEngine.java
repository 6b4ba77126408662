package app.media.engine.process;

/** The renderer; its current session holds the pipeline. */
public class RenderEngine {

    public RenderSession session = new RenderSession();
}
