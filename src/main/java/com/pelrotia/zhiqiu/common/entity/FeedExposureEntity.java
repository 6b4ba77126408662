/*
 * Holds one feed's exposure record as a serializable Lombok data class with public fields for the
 * feed id, topic, source values, detail flag and exposure time. The nested enums map constants to
 * a string or an int tag, but the entity's fields are not typed with them.
 */
package com.pelrotia.zhiqiu.common.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 用于曝光统计的Feed数据
 */
@Data
public class FeedExposureEntity implements Serializable {

    public enum Source {
        NONE("");

        public final String source;

        Source(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }
    }

    /**
     * 小、大分别是0,1
     */
    public enum Type {
        SMALL(0),
        BIG(1);

        public final int tag;

        Type(int tag) {
            this.tag = tag;
        }

        public int getTag() {
            return tag;
        }
    }

    public String feedid;
    public String topic;
    public String source;
    public String src;
    public int isDetail;

    /**
     * 曝光时间戳
     */
    public long exposureTimestamp;
}
