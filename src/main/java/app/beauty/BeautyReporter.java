package app.beauty;

import android.content.Context;

/**
 * Reports the first use of each beauty setting once per process; the flags are shared by all
 * drawers.
 */
public class BeautyReporter {

    private static final BeautyReporter INSTANCE = new BeautyReporter();

    public static Context context;

    public static boolean beautyReported;
    public static boolean whiteReported;
    public static boolean ruddyReported;
    public static boolean sharpReported;
    public static boolean filterImageReported;

    public final String tag = "TXCDRApi";

    public static BeautyReporter getInstance() {
        return INSTANCE;
    }
}
