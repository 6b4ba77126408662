/*
 * Wraps a RenderEngine so model loaders can push face-model paths into its current session:
 * setModelPaths stores the list on the session and forwards it to the session's pipeline when one
 * exists, and does nothing if there is no session.
 */
package app.resource.loader;

import app.media.engine.RenderPipeline;
import app.media.engine.process.RenderEngine;
import app.media.engine.process.RenderSession;

import java.util.List;

public final class FaceModelHolder {

    public final RenderEngine engine;

    public FaceModelHolder(RenderEngine gLRenderProxy) {
        this.engine = gLRenderProxy;
    }

    public final void setModelPaths(List<String> paths) {
        RenderSession session = this.engine.session;
        if (session != null) {
            session.modelPaths = paths;
            RenderPipeline pipeline = session.pipeline;
            if (pipeline != null) {
                pipeline.updateModelPaths(paths);
            }
        }
    }
}
