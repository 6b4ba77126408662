/*
 * When run, reports a positive sharpness level once through BeautyReporter's shared flag, then
 * forwards any non-negative level to the owner's active filter.
 */
package app.beauty;

import com.tencent.liteav.basic.datareport.TXCDRApi;
import com.tencent.liteav.basic.log.TXCLog;

public class SharpenReportTask implements Runnable {
  public final GLThread owner;
  public final int level;

  public SharpenReportTask(GLThread glThread, int sharpen) {
    owner = glThread;
    level = sharpen;
  }

  @Override
  public void run() {
    if (this.level > 0) {
      // the use of the sharpness level is reported only once
      BeautyReporter reporter = BeautyReporter.getInstance();
      if (!BeautyReporter.sharpReported) {
        TXCLog.f(2, reporter.tag, "reportSharpDua");
        TXCDRApi.e(BeautyReporter.context, 1210, 0, "reportSharpDua");
      }
      // Set on every positive level, so only the first one since the flag was cleared is reported.
      BeautyReporter.sharpReported = true;
    }
    // Zero is still forwarded while negatives are dropped; with no filter yet the level is lost
    // here.
    if (owner.beautyFilter != null && this.level >= 0) {
      owner.beautyFilter.setSharpnessLevel(this.level);
    }
  }
}
