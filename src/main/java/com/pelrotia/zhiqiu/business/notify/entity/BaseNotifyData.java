/*
 * Abstract base for entries in the notification list. Each entry carries a DataType tag, set by
 * the constructor, and a timestamp that subclasses fill in. Lombok @Data generates the accessors,
 * including setTimestamp.
 */
package com.pelrotia.zhiqiu.business.notify.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * - IM框架的会话数据
 * - 系统通知
 */
@Data
public abstract class BaseNotifyData implements Serializable {

    public DataType dataType;

    public long timestamp;

    public BaseNotifyData(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Kinds of entry that can appear in the notification list.
     */
    public enum DataType {
        IM_SESSION,
        SYSTEM_NOTIFY,
        PAPER_BALL_MESSAGE,
        THROW_BALL_SESSION
    }
}
