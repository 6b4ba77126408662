package app.live.core.report.record;

/**
 * The push start record (16 columns).
 */
public class StatRecordImpl extends StatRecord {

    public StatRecordImpl() {
        super(16);
    }
}
