/*
 * Carries a real-layout change's payload, header and timestamp, and when run hands them to the
 * pipeline's real-layout listener with 1 as the third argument.
 */
package app.live.tx;

public class RealLayoutTask implements Runnable {
    public final byte[] payload;
    public final byte[] header;
    public final long timestamp;
    public final AgoraPipelineCore pipeline;

    public RealLayoutTask(AgoraPipelineCore pipeline, byte[] payload, byte[] header, long timestamp) {
        this.pipeline = pipeline;
        this.payload = payload;
        this.header = header;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        pipeline.realLayoutListener.OnRealLayoutChange(payload, header, 1, timestamp);
    }
}
