package app.config;

/**
 * 基站信息 - 12个字段
 */
public class CellInfo {

    public long cellId;
    public long lac;
    public long mcc;
    public String mnc;
    public String radioType;
    public long dbm;
    public String cellName;
    public long asu;
    public String neighborInfo;
    public long timingAdvance;
    public long rxLevel;
    public long timestamp;

    @Override
    public String toString() {
        // Output columns follow this list, which matches declaration order.
        return ReportFormat.joinFields(cellId, lac, mcc, mnc, radioType, dbm, cellName,
            asu, neighborInfo, timingAdvance, rxLevel, timestamp);
    }
}
