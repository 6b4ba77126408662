package app.config;

import com.talvetra.medialog.BatteryMetrics;

/**
 * 完整报告 - toString 依次输出74列
 */
public class FullReport2 {

    public long column0;
    public long column1;
    public long column2;
    public long column3;
    public long column4;
    public long column5;
    public long column6;
    public long column7;
    public long column8;
    public String column9;
    public long column10;
    public long column11;
    /**
     * There are no column12 or column13 fields; toString writes two 0L literals in their place.
     */
    public long column14;
    public long column15;
    public long column16;
    public long column17;
    public long column18;
    public long column19;
    public long column20;
    public long column21;
    public long column22;
    public long column23;
    public long column24;
    public String column25;
    public String column26;
    public long column27;
    public long column28;
    public long column29;
    public String column30;
    public long column31;
    public long column32;
    public long column33;
    public long column34;
    public long column35;
    public long column36;
    public long column37;
    public long column38;
    public long column39;
    public long column40;
    public long column41;
    public long column42;
    public long column43;
    public long column44;
    public String column45;
    public long column46;
    public long column47;
    public long column48;

    public long column49;
    public long column50;
    public long column51;
    public long column52;
    public long column53;
    public long column54;
    public long column55;

    public String column56;
    public String column57;
    public String column58;
    public String column59;
    public String column60;
    public long column61;
    public long column62;
    public long column63;

    /**
     * Field initialisers run on every construction, so each instance reads the battery singletons
     * and settings when it is created. The int casts limit both battery values to int range.
     */
    public long batteryLevel = (int) DeviceStats.getInstance().capacity;
    public long reserved1 = 0L;
    public long reserved2 = 0L;
    public long reserved3 = 0L;
    public long batteryCurrent = (int) BatteryMetrics.getInstance().current;
    /**
     * appState is filled from settings.appVersion, not from any state value.
     */
    public long appState = PlayerState.Instance.settings.appVersion;
    public int errorCode = 0;
    public String errorMessage = "";
    public String extraInfo = "";
    public long extraValue = 0L;

    @Override
    public String toString() {
        // Count: columns 0-11 (12 values), two fixed zeros, columns 14-63 (50 values) and ten
        // trailing fields give 74. Adding or removing a field here shifts every later column.
        return ReportFormat.joinFields(
            column0, column1, column2, column3, column4, column5, column6, column7, column8,
            column9, column10, column11,
            0L, 0L,  // 第12、13列固定为0
            column14, column15, column16, column17, column18, column19, column20, column21,
            column22, column23, column24, column25, column26, column27,
            column28, column29, column30, column31, column32, column33, column34, column35,
            column36, column37, column38, column39, column40,
            column41, column42, column43, column44, column45, column46, column47, column48,
            column49, column50, column51, column52, column53, column54, column55,
            column56, column57, column58, column59, column60, column61, column62, column63,
            batteryLevel,
            reserved1,
            reserved2,
            reserved3,
            batteryCurrent,
            appState,
            errorCode,
            errorMessage,
            extraInfo,
            extraValue
        );
    }
}
