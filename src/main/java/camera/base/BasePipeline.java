package camera.base;

/**
 * Base of the camera pipelines: a filter group the renderer draws once per frame.
 */
public abstract class BasePipeline extends q.a.a.e {
}
