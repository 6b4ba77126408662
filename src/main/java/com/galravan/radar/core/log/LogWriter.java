/*
 * Writers store records and, as callbacks, finish a moved log file.
 */
package com.galravan.radar.core.log;

import com.galravan.radar.core.LogRecord;

/**
 * 将日志数据写入到日志文件
 *
 */
public interface LogWriter<D extends LogRecord> extends LogManager.LogFileCallback {

    void write(final D record);
}
