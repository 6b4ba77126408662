package app.live.core.report.record;

/**
 * One stats record of fixed columns, written as "{c0,c1,...}"; a column nobody put stays empty.
 */
public class StatRecord {

    public final String[] columns;

    public StatRecord(int size) {
        columns = new String[size];
    }

    public void put(int index, String value) {
        columns[index] = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < columns.length; i++) {
            if (i != 0) sb.append(",");
            if (columns[i] != null) sb.append(columns[i]);
        }
        return sb.append("}").toString();
    }
}
