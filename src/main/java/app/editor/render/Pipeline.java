package app.editor.render;

/**
 * The render pipeline of a camera session (camera input, filters, outputs).
 */
public interface Pipeline {

    /** Whether the pipeline has been built and takes frames. */
    boolean isRunning();
}
