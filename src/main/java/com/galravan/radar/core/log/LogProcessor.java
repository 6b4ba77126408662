/*
 * Contract for one step that fills in or adjusts a log record.
 */
package com.galravan.radar.core.log;

import com.galravan.radar.core.LogRecord;

/**
 * 将日志数据封装，传递到下一阶段处理，可用于加工数据，匹配业务一些字段
 *
 */
public interface LogProcessor<T extends LogRecord> {

    T process(T record);

}
