/*
 * Writes the log file as a JSON array that stays open until accept closes it. Each batch becomes a
 * text fragment in a TaskExecutor task and is written without rereading the file. write hands
 * records to the inherited add, with 50 as the default maximum batch size. accept appends the
 * closing bracket to a file moved for upload.
 */
package com.galravan.radar.core.log;

import com.galravan.radar.core.LogRecord;
import com.galravan.radar.core.util.TaskExecutor;
import com.galravan.radar.core.observer.BatchObservable;
import com.galravan.radar.core.util.FileIoUtils;
import com.galravan.radar.core.util.RadarLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public class TextLogWriter extends BatchObservable<LogRecord> implements LogWriter<LogRecord> {

    public File logFile;
    public int logCount = 0;


    public TextLogWriter(final File logFile) {
        this(50, logFile);
    }

    public TextLogWriter(int maxBatchSize, File logFile) {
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
                StringBuilder data = new StringBuilder();
                // A missing file or one of one byte or less counts as new and gets the opening
                // bracket. Records A and B into a new file give [A,B, a later batch with C gives
                // ,C, and accept supplies the final ].
                boolean exists = logFile.exists() && logFile.length() > 1L;
                if (!exists) {
                    data.append("[");
                    RadarLog.info("创建日志文件 " + logFile.getAbsolutePath());
                }
                // a separator is needed before every record except the first one of a new file
                boolean needSeparator = exists;
                for (LogRecord record: records) {
                    if (record != null) {
                        if (needSeparator) {
                            data.append(",");
                        }
                        data.append(record.toJson());
                        needSeparator = true;
                    }
                }
                // logCount adds the full list size, nulls included; the task returns true even
                // when writeFile fails.
                logCount += records.size();
                String content = data.toString();
                boolean success = FileIoUtils.writeFile(content, logFile);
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
        RadarLog.info("append end char ] to file");
        FileIoUtils.writeFile("]", targetFile);
    }

}
