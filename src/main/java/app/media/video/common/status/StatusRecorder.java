package app.media.video.common.status;

import com.tencent.liteav.basic.module.TXCStatus;

/** Keeps at most one native status record open, under the current record key. */
public class StatusRecorder {
  /**
   * An empty string means no record is open.
   */
  public String recordKey = "";

  public void stopRecord() {
    synchronized (this) {
      if (recordKey.length() != 0) {
        TXCStatus.nativeStatusStopRecord(recordKey);
        recordKey = "";
      }
    }
  }

  public void startRecord(String key) {
    // Stopping first makes a new key replace the old record; an empty key ends with none open.
    stopRecord();
    synchronized (this) {
      if (key.length() != 0) {
        this.recordKey = key;
        TXCStatus.nativeStatusStartRecord(key);
      }
    }
  }

  /**
   * Uses whatever key is current, which is empty when no record is open.
   */
  public boolean queryStatus(int type, Object value) {
    return TXCStatus.c(this.recordKey, type, value);
  }

  @Override
  public void finalize() throws Throwable {
    stopRecord();
    super.finalize();
  }
}
