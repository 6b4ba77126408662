/*
 * Contract for sending a log directory and reporting the moved log file.
 */
package com.galravan.radar.core.log;

import java.io.File;

/**
 * 将日志文件上传到日志服务器，移动日志文件后调用  LogFileCallback.accept(File) 处理移动后的文件
 *
 */
public interface LogUploader {

    void upload(File logPath, LogManager.LogFileCallback callback);

}
