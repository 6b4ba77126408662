/*
 * When run, reports a positive whiteness level once through BeautyReporter's shared flag, then
 * forwards any non-negative level to the owner's active filter.
 */
package app.beauty;

import com.tencent.liteav.basic.datareport.TXCDRApi;
import com.tencent.liteav.basic.log.TXCLog;

public class WhiteningReportTask implements Runnable {
  public final GLThread owner;
  public final int level;

  public WhiteningReportTask(GLThread glThread, int whitening) {
    owner = glThread;
    level = whitening;
  }

  @Override
  public void run() {
    if (this.level > 0) {
      // the use of the whiteness level is reported only once
      BeautyReporter reporter = BeautyReporter.getInstance();
      if (!BeautyReporter.whiteReported) {
        TXCLog.f(2, reporter.tag, "reportWhiteDua");
        TXCDRApi.e(BeautyReporter.context, 1203, 0, "reportWhiteDua");
      }
      // Set on every positive level, so only the first one since the flag was cleared is reported.
      BeautyReporter.whiteReported = true;
    }
    // Zero is still forwarded while negatives are dropped; with no filter yet the level is lost
    // here.
    if (owner.beautyFilter != null && this.level >= 0) {
      owner.beautyFilter.setWhitenessLevel(this.level);
    }
  }
}
