/*
 * Holds two integer counts plus a nested object with teenager-mode flags. Lombok @Data generates
 * accessors, equals, hashCode and toString for both classes.
 */
package com.pelrotia.zhiqiu.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class RedPointCountEntity implements Serializable {

    public int followFrame;
    public int pointsMall;
    public RedPointCountEntity.TeenagerModelInfo adolescentModelInfo;

    /**
     * 青少年模式中使用时长信息
     */
    @Data
    public static class TeenagerModelInfo {
        /**
         * 当前是否是青少年模式
         */
        public boolean adolescentModel;
        /**
         * 当前青少年模式下 使用时长是否超限
         */
        public boolean adolescentModelTimeHit;
    }

}
