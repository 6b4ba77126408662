package com.galravan.radar.core.log;

import com.galravan.radar.core.LogRecord;

/**
 * 对日志数据进行标记, 将该数据进行标记
 *
 */
public interface LogMarker<T extends LogRecord> {



}
