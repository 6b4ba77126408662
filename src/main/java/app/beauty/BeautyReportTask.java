/*
 * When run, reports a positive beauty level once through BeautyReporter's shared flag, then
 * forwards any non-negative level to the owner's active filter.
 */
package app.beauty;

import com.tencent.liteav.basic.datareport.TXCDRApi;
import com.tencent.liteav.basic.log.TXCLog;

public class BeautyReportTask implements Runnable {
  public final GLThread owner;
  public final int level;

  public BeautyReportTask(GLThread glThread, int strength) {
    owner = glThread;
    level = strength;
  }

  @Override
  public void run() {
    if (this.level > 0) {
      // the use of the beauty level is reported only once
      BeautyReporter reporter = BeautyReporter.getInstance();
      if (!BeautyReporter.beautyReported) {
        TXCLog.f(2, reporter.tag, "reportBeautyDua");
        TXCDRApi.e(BeautyReporter.context, 1202, 0, "reportBeautyDua");
      }
      // Set on every positive level, so only the first one since the flag was cleared is reported.
      BeautyReporter.beautyReported = true;
    }
    // Zero is still forwarded while negatives are dropped; with no filter yet the level is lost
    // here.
    if (owner.beautyFilter != null && this.level >= 0) {
      owner.beautyFilter.setBeautyLevel(this.level);
    }
  }
}
