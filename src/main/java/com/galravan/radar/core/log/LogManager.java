/*
 * Entry point of the logging pipeline, held as a lazily created singleton. addLog runs each record
 * through the processor chain and hands it to a LogWriterSelector over the current log file.
 * startUpload sends the log directory on a background thread and separately uploads page paths.
 * The uploading flag turns away a new start while a run is active, and the uploader's callback
 * forwards the moved log file to the writer so it can finish that file.
 */
package com.galravan.radar.core.log;

import android.os.Handler;
import android.os.Looper;

import com.galravan.radar.core.LogRecord;
import com.galravan.radar.core.api.UploadApi;
import com.galravan.radar.core.pagepath.PagePathTracker;
import com.galravan.radar.core.util.LogFileUtils;
import com.galravan.radar.core.util.RadarLog;
import com.galravan.radar.core.util.ThreadUtils;

import java.io.File;

/**
 * 在日志数据写入文件之前，先对数据加工，添加新的字段
 *
 */
public class LogManager implements LogMarker<LogRecord> {

    /**
     * volatile so that double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile LogManager instance;

    public LogWriter<LogRecord> logWriter;
    public LogProcessorChain processorChain;

    public LogUploader uploader;
    public volatile boolean uploading = false;
    public Handler mainHandler  = new Handler(Looper.getMainLooper());

    public static LogManager getInstance() {
        //判断instance是否存在，以决定是否创建对象
        if (instance == null) {
            //对需要初始化的对象加锁，避免多线程调用的时候导致对象多次被初始化
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    public LogManager() {
        // The chain starts with a DeviceLogEnricher, so each record gets device fields before it
        // is written.
        processorChain = new LogProcessorChain();
        logWriter = new LogWriterSelector(LogFileUtils.getLogFile());
        uploader = new LogFileUploader();
    }

    public boolean addLog(LogRecord record) {
        if (record == null || logWriter == null) {
            RadarLog.debug("RadarLogManager add:NULL!");
            return false;
        }
        RadarLog.debug("RadarLogManager add log");
        LogRecord logRecord = record;
        if (processorChain != null) {
            logRecord = processorChain.process(logRecord);
        }
        logWriter.write(logRecord);
        return true;
    }

    /**
     * 开始上传
     */
    public void startUpload() {
        // The flag is set only inside the background task and cleared in its finally block, so it
        // resets even when upload throws.
        if (uploading) {
            RadarLog.info("已经在上传，return");
            return;
        }
        RadarLog.info("开始上传，是否主线程 " + (Looper.getMainLooper() == Looper.myLooper()));
        //先压缩文件，后续上传本地压缩文件到log服务器
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                setUploading(true);
                try {
                    if (uploader != null) {
                        uploader.upload(LogFileUtils.getLogDir(), new LogFileCallback() {
                            @Override
                            public void accept(File newLogFile) {
                                logWriter.accept(newLogFile);
                            }
                        });
                    }
                } catch (Throwable e) {
                    RadarLog.error(e);
                } finally {
                    setUploading(false);
                }
            }
        });
        //上传页面路径
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Page paths are read on the main thread through mainHandler and uploaded on a
                // worker thread; nothing is sent when there are none.
                final String[] paths = PagePathTracker.getInstance().getPagePaths();
                if (paths == null || paths.length == 0) {
                    return;
                }
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        UploadApi.uploadPagePaths(paths);
                    }
                });
            }
        });

    }

    public final void setUploading(boolean uploading) {
        this.uploading = uploading;
    }


    public void addProcessor(LogProcessor<LogRecord> processor) {
        processorChain.addProcessor(processor);
    }


    public interface LogFileCallback {

        void accept(File logFile);

    }

}
