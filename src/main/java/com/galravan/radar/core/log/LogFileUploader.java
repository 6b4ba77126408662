/*
 * Packs the log directory into a gzip-compressed zip and sends it through UploadApi. In a
 * TaskExecutor task, upload checks the directory and the current log file, renames the directory
 * to a temporary sibling and passes the log file's new path to the callback so the writer can
 * finish it. The calling thread then zips and gzips that directory, applies a size limit and sends
 * the result. cleanUp follows a successful send and discardFile a failed one.
 */
package com.galravan.radar.core.log;

import com.galravan.radar.core.util.TaskExecutor;
import com.galravan.radar.core.api.UploadApi;
import com.galravan.radar.core.util.FileIoUtils;
import com.galravan.radar.core.util.LogFileUtils;
import com.galravan.radar.core.util.RadarLog;

import java.io.File;
import java.util.concurrent.Callable;

public class LogFileUploader implements LogUploader {

    @Override
    public void upload(final File file, final LogManager.LogFileCallback callback) {
        // One-element array so the anonymous Callable can hand back the renamed directory; it
        // stays null unless the rename succeeds, which the check after submit relies on.
        final File[] tempDir = {null};
        final long startTime = System.currentTimeMillis();
        boolean success = TaskExecutor.getInstance().submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (!file.exists() || !file.isDirectory()) {
                    RadarLog.error("Error: 日志文件不存在或者不是文件夹");
                    return false;
                }

                File targetFile = LogFileUtils.getLogFile();
                // The current log file must be a regular, non-empty file, otherwise nothing is
                // moved.
                if (!targetFile.isFile() || targetFile.length() == 0) {
                    RadarLog.error("Error: 日志文件为空");
                    return false;
                }
                String currentFileName = LogFileUtils.getLogFile().getName();
                // Renaming the whole directory takes the live log off the writers' path before
                // compression; the name carries the current time in milliseconds.
                tempDir[0] = new File(file.getParentFile(), "radar_log" + System.currentTimeMillis() + "_tmp");
                if (!file.renameTo(tempDir[0])) {
                    RadarLog.error("Error: rename to temp-file failed,source=" + file.getAbsolutePath() + " target=" + tempDir[0].getAbsolutePath());
                    return false;
                }
                // Same file name inside the moved directory; a TextLogWriter's accept appends the
                // closing bracket to this file.
                File tempLogFile = new File(tempDir[0], currentFileName);
                callback.accept(tempLogFile);
                return true;
            }
        });
        if (!success || tempDir[0] == null) {
            return;
        }
        File zipFile = new File(file.getParentFile(), "radar_log.zip");
        if (zipFile.exists()) {
            zipFile.delete();
            RadarLog.error("Error: " + "已经存在压缩文件，删除 " + zipFile.getAbsolutePath());
        }
        if (!FileIoUtils.zipFile(tempDir[0], zipFile.getAbsolutePath())) {
            RadarLog.error("Error: 压缩日志文件失败" + " temp=" + tempDir[0].getAbsolutePath() + "  zip-file=" +
                    zipFile.getAbsolutePath());
            zipFile.delete();
            return;
        }

        // The zip is deleted right after gzip whether or not gzip worked; on gzip failure the
        // temporary directory is also kept.
        File zipFileTemp = new File(zipFile.getParentFile(), zipFile.getName() + ".gz");
        boolean gzipSuccess = FileIoUtils.gzipFile(zipFile, zipFileTemp);
        RadarLog.info("GZIP 压缩日志文件" + " zipFile=" + zipFile.getAbsolutePath() + " size" + "=" + zipFile.length() + "  gzip-file=" +
                zipFileTemp.getAbsolutePath() + "  gzip-size=" + zipFileTemp.length());
        zipFile.delete();
        if (!gzipSuccess) {
            RadarLog.error("Error: GZIP 压缩日志文件失败" + " zipFile=" + zipFile.getAbsolutePath() + " size" + "=" + zipFile.length() + "  gzip-file=" +
                    zipFileTemp.getAbsolutePath() + "  gzip-size=" + zipFileTemp.length());
            return;
        }
        FileIoUtils.deleteDirectory(tempDir[0]);
        // A compressed file longer than 52428800 bytes is deleted without being sent.
        if (zipFileTemp.length() > 52428800L) {
            RadarLog.error("Error: 日志文件太大, size=" + zipFileTemp.length() + " path=" + zipFileTemp.getAbsolutePath());
            zipFileTemp.delete();
            return;
        }
        RadarLog.info("压缩日志文件成功 " + zipFileTemp.getAbsolutePath() + "  file-size=" + zipFileTemp.length() + " time-cost=" + (System.currentTimeMillis() - startTime));
        if (sendFile(zipFileTemp)) {
            RadarLog.info("finish upload log file " + "日志上传完毕 "+ zipFileTemp.getAbsolutePath() + "  " + "耗时 " + (System.currentTimeMillis() - startTime));
            cleanUp(zipFileTemp);
        } else {
            RadarLog.error("finish upload log file " + "日志上传失败 "+ zipFileTemp.getAbsolutePath() + "  " + "耗时 " + (System.currentTimeMillis() - startTime));
            discardFile(zipFileTemp);
        }
    }

    public final void discardFile(File file) {

    }

    /**
     * 上传文件
     * @param file
     */
    public final boolean sendFile(File file) {
        RadarLog.info("开始上传日志文件 " + file.getAbsolutePath());
        return UploadApi.upload(file);
    }

    /**
     * In debug mode the compressed file is kept; the log file is cleared through LogFileUtils
     * either way.
     */
    public final void cleanUp(File file) {
        if (!RadarLog.isDebug()) {
            file.delete();
        }
        LogFileUtils.clearLogFile();
    }

}
