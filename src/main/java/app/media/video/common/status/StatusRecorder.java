package app.media.video.common.status;

import com.tencent.liteav.basic.module.TXCStatus;

/** Keeps at most one native status record open, under the current record key. */
public class StatusRecorder {
  public String recordKey = "";

  public void stopRecord() {
    synchronized (this) {
      // An empty key means no record is open.
      if (recordKey.length() != 0) {
        TXCStatus.nativeStatusStopRecord(recordKey);
        recordKey = "";
      }
    }
  }

  public void startRecord(String str) {
    // Closes the current record first, so an empty key only stops recording and at most one native
    // record stays open.
    stopRecord();
    synchronized (this) {
      if (str.length() != 0) {
        this.recordKey = str;
        TXCStatus.nativeStatusStartRecord(str);
      }
    }
  }

  public boolean queryStatus(int i, Object obj) {
    return TXCStatus.c(this.recordKey, i, obj);
  }

  @Override
  public void finalize() throws Throwable {
    stopRecord();
    super.finalize();
  }
}
