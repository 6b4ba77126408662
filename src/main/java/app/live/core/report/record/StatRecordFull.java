package app.live.core.report.record;

/**
 * The periodic push watch record (60 columns).
 */
public class StatRecordFull extends StatRecord {

    public StatRecordFull() {
        super(60);
    }
}
