/*
 * Summary of the two operation sessions, notify and weekly, each with its display info, last
 * activity name, time, red-dot count and type.
 */
package com.pelrotia.zhiqiu.business.notify.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OperationActivitySessionEntity implements Serializable {

    public Session notify;
    public Session weekly;

    @Data
    public static class Session {
        public String name;
        public String avatar;
        public String uid;
        public String lastActivityName;
        public long time;
        // 会话内红点数量
        public int redCount;
        public Type type;
    }

    /**
     * List kinds, each carrying a display title.
     */
    public enum Type {
        ACTIVITY("纸球活动"),
        SUBJECT("纸球专题")
        ;
        public final String title;

        private Type(String title) {
            this.title = title;
        }

        /**
         * Maps an ordinal to its constant and falls back to ACTIVITY for unknown values: 1 gives
         * SUBJECT, while 5 or -1 gives ACTIVITY.
         */
        public static Type of(int ordinal) {
            for (Type t : values()) {
                if (t.ordinal() == ordinal) {
                    return t;
                }
            }
            return ACTIVITY;
        }
    }
}
