package app.media.engine.process;

import app.media.process.listener.ProcessListener;

/** The renderer; its current session holds the pipeline. */
public class RenderEngine {

    public RenderSession session = new RenderSession();

    /** Told when a model fails to load; codes are errorCodeBase plus the error's number. */
    public ProcessListener errorListener;

    public int errorCodeBase;
}
