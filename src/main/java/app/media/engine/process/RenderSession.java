package app.media.engine.process;

import app.media.engine.RenderPipeline;

import java.io.File;
import java.util.List;

/** One rendering session: the image graph pipeline it runs and the face models it uses. */
public class RenderSession {

    public RenderPipeline pipeline;

    /** Face detection and alignment model paths, in that order. */
    public List<String> modelPaths;

    /** True when a model file is at the path. */
    public boolean checkModelPath(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }
}
