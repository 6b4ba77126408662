/*
 * Empty interface that types the options object RecordPipeline and RecordWorker hold and later
 * cast to PreviewSurface.
 */
package media.encode.listener;

public interface EncodeParams {
}
