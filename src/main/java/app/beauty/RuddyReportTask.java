/*
 * When run, reports ruddy use once for a positive level, then sets that level on the drawer's
 * beauty filter if one exists.
 */
package app.beauty;

import com.tencent.liteav.basic.datareport.TXCDRApi;
import com.tencent.liteav.basic.log.TXCLog;

// 美颜上报
public class RuddyReportTask implements Runnable {
    public final FilterDrawer filter;
    public final int level;

    public RuddyReportTask(FilterDrawer filter, int level) {
        this.filter = filter;
        this.level = level;
    }

    @Override
    public void run() {
        // 美颜上报
        if ((level > 0)) {
            BeautyReporter beautyReporter = BeautyReporter.getInstance();
            if (!BeautyReporter.ruddyReported) {
                TXCLog.f(2, beautyReporter.tag, "reportRuddyDua");
                TXCDRApi.e(BeautyReporter.context, 1204, 0, "reportRuddyDua");
            }
            BeautyReporter.ruddyReported = true;
        }
        if ((filter.beautyFilter != null)) {
            // Negative levels are ignored; zero and above are applied.
            if (level >= 0) {
                filter.beautyFilter.setRuddyLevel(level);
            }
        }
    }
}
