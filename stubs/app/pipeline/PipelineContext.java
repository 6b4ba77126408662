// Stand-in for the media engine's render pipeline contract (momo media core; not served by any registry): what pushers and sources are handed; PipelineHost is the implementation.
package app.pipeline;

/**
 * The render pipeline a pusher or a source is attached to. Callers cast it to
 * {@link app.engine.PipelineHost} for its settings, players and outputs.
 */
public interface PipelineContext {
}
