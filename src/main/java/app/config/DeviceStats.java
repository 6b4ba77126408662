package app.config;

import android.content.Context;
import android.util.DisplayMetrics;

import com.talvetra.medialog.BatteryMetrics;

/**
 * Device figures the stats reports carry: screen size, CPU cores, battery capacity, and the
 * network jitter/rtt of the running session (0 while nothing measures them).
 */
public class DeviceStats {

    public static final DeviceStats instance = new DeviceStats();

    public static DeviceStats getInstance() {
        return instance;
    }

    public long deviceWidth;
    public long deviceHeight;
    public long coreCount = Runtime.getRuntime().availableProcessors();
    public long cpuLimit;
    public long capacity;
    public long jitter;
    public long rtt;
    public volatile boolean running;

    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        deviceWidth = metrics.widthPixels;
        deviceHeight = metrics.heightPixels;
        coreCount = Runtime.getRuntime().availableProcessors();
        cpuLimit = coreCount * 100;
        capacity = (long) BatteryMetrics.refreshedInstance().capacityMah;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        jitter = 0;
        rtt = 0;
    }
}
