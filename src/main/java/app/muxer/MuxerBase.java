package app.muxer;

/**
 * Output side of the encoder wrapper; MuxerHolder is the one the wrapper releases.
 */
public abstract class MuxerBase {
}
