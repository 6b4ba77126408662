/*
 * Carries a real-layout change's payload, header and timestamp, and when run hands them to the
 * push filter's layout handler with 3 as the third argument.
 */
package app.live.tx;

public class GroupRealLayoutTask implements Runnable {
    public final byte[] payload;
    public final byte[] header;
    public final long timestamp;
    public final TxPushFilter group;

    public GroupRealLayoutTask(TxPushFilter txPushFilter, byte[] payload, byte[] header, long timestamp) {
        this.group = txPushFilter;
        this.payload = payload;
        this.header = header;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        group.layoutHandler.OnRealLayoutChange(payload, header, 3, timestamp);
    }
}
