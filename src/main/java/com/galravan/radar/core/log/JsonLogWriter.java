/*
 * Keeps the log file as one complete JSON array by rewriting the whole file for every batch. write
 * hands records to the inherited add, with 50 as the default maximum batch size. onBatch then
 * reads the file, appends the batch and writes everything back in a TaskExecutor task. accept does
 * nothing, so a moved file is left as it is.
 */
package com.galravan.radar.core.log;

import com.galravan.radar.core.LogRecord;
import com.galravan.radar.core.util.TaskExecutor;
import com.galravan.radar.core.observer.BatchObservable;
import com.galravan.radar.core.util.FileIoUtils;
import com.galravan.radar.core.util.RadarLog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonLogWriter extends BatchObservable<LogRecord> implements LogWriter<LogRecord> {

    public File logFile;
    public int logCount = 0;


    public JsonLogWriter(final File logFile) {
        this(50, logFile);
    }

    public JsonLogWriter(int maxBatchSize, File logFile) {
        super(maxBatchSize);
        this.logFile = logFile;
    }

    @Override
    public void onBatch(final List<LogRecord> records) {
        if (records.isEmpty()) {
            return;
        }

        TaskExecutor.getInstance().submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RadarLog.error("LogWriterImpl--innerWrite start, size=" + records.size() + " logFile size " + logFile.length());
                String content = null;
                // A missing file, or one of one byte or less, starts from an empty array; a read
                // failure leaves content null and also falls back to empty.
                if (!logFile.exists() || logFile.length() <= 1) {
                    content = null;
                } else {
                    try {
                        content = FileIoUtils.readFile(logFile);
                    } catch (IOException e) {
                        RadarLog.debug(e);
                    }
                }
                if (content == null) {
                    content = new JSONArray().toString();
                }

                JSONArray logList = null;
                // Content that does not parse as a JSON array is replaced by an empty array, so
                // the earlier file content is not carried into the rewrite.
                try {
                    logList = new JSONArray(content);
                } catch (JSONException e) {
                    RadarLog.debug(e);
                    logList = new JSONArray();
                }
                for (LogRecord record: records) {
                    // Null entries are skipped, but logCount below adds the full list size, nulls
                    // included.
                    if (record != null) {
                        logList.put(record.toJson());
                    }
                }
                // The old file is deleted and the whole array is written in one pass with false
                // passed to writeFile; the task returns true whatever the write result.
                logFile.delete();
                content = logList.toString();
                boolean success = FileIoUtils.writeFile(logFile, content, false);
                logCount += records.size();
                if (success) {
                    RadarLog.error("LogWriterImpl--innerWrite log success " + logFile.length()
                            + " new-size=" + content.length() +"  " + logCount);
                } else {
                    RadarLog.error("LogWriterImpl--innerWrite log failed!!!");
                }
                return true;
            }
        });
    }

    @Override
    public void write(final LogRecord record) {
        add(record);
    }

    @Override
    public void accept(File targetFile) {

    }

}
