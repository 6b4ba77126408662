package app.live.core.report.record;

/**
 * The push stop record (8 columns).
 */
public class StatRecordLite extends StatRecord {

    public StatRecordLite() {
        super(8);
    }
}
