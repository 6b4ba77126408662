/*
 * Carries a real-layout change's payload, header and timestamp, and when run hands them to the
 * engine's real-layout listener with 4 as the third argument.
 */
package app.live.tx;

public class EngineRealLayoutTask implements Runnable {
    public final byte[] payload;
    public final byte[] header;
    public final long timestamp;
    public final RtcEngineImpl engine;

    public EngineRealLayoutTask(RtcEngineImpl engine, byte[] payload, byte[] header, long timestamp) {
        this.engine = engine;
        this.payload = payload;
        this.header = header;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        engine.realLayoutListener.OnRealLayoutChange(payload, header, 4, timestamp);
    }
}
