/*
 * On the first write, picks a TextLogWriter or a JsonLogWriter from what the existing log file
 * holds, then forwards every write and accept to that delegate. The choice is made once under a
 * lock. The thread that makes it also registers a batch listener that starts an upload when a
 * batch contains a record of level 3 or 5.
 */
package com.galravan.radar.core.log;

import com.galravan.radar.core.LogRecord;
import com.galravan.radar.core.observer.BatchObservable;
import com.galravan.radar.core.util.FileIoUtils;
import com.galravan.radar.core.util.RadarLog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 根据日志文件的类型，选择不同的写入器，包括：json格式和Text格式
 */
public class LogWriterSelector implements LogWriter<LogRecord> {

    public File logFile;
    public LogWriter<LogRecord> delegate;
    public ReentrantLock lock = new ReentrantLock();

    public LogWriterSelector(File logFile) {
        this.logFile = logFile;
    }

    @Override
    public void write(LogRecord record) {
        // The unlocked test skips the lock once a delegate exists; the test under the lock stops
        // two first writes from both creating one.
        if (delegate == null) {
            boolean created = false;
            try {
                lock.lock();
                if (delegate == null) {
                    // A non-empty file that parses as a JSON array, such as [{..}], gets a
                    // JsonLogWriter. An open array left by TextLogWriter, such as [{..},{..},
                    // fails to parse and gets a TextLogWriter. A read failure deletes the file,
                    // and a missing or empty file also starts with TextLogWriter.
                    if (logFile.exists() && logFile.length() > 0) {
                        String content = null;
                        try {
                            content = FileIoUtils.readFile(logFile);
                        } catch (IOException e) {
                            RadarLog.debug(e);
                        }
                        if (content == null) {
                            logFile.delete();
                            delegate = new TextLogWriter(logFile);
                        } else {
                            try {
                                new JSONArray(content);
                                delegate = new JsonLogWriter(logFile);
                            } catch (JSONException e) {
                                delegate = new TextLogWriter(logFile);
                            }
                        }
                    } else {
                        delegate = new TextLogWriter(logFile);
                    }
                    created = true;
                }
            } finally {
                lock.unlock();
            }


            // Only the thread that created the delegate adds the listener, so it is registered
            // once.
            if (created && delegate instanceof BatchObservable) {
                ((BatchObservable) delegate).addListener(new BatchObservable.BatchListener<LogRecord>() {
                    @Override
                    public void onBatch(List<LogRecord> batch) {
                        if (batch == null || batch.isEmpty()) {
                            return;
                        }
                        boolean sendImmediately = false;
                        for (LogRecord record: batch) {
                            int level = record.getLevel();
                            if (level == 3 || level == 5) {
                                sendImmediately = true;
                            }
                        }
                        if (sendImmediately) {
                            RadarLog.info("contain important date, upload now");
                            LogManager.getInstance().startUpload();
                        }
                    }
                });
            }

            RadarLog.info("use writer: " + delegate.getClass().getSimpleName());
        }
        if (delegate != null) {
            delegate.write(record);
        }

    }

    @Override
    public void accept(File targetFile) {
        // Before the first write there is no delegate, so a moved file is left untouched.
        if (delegate == null) {
            return;
        }
        delegate.accept(targetFile);
    }

}
