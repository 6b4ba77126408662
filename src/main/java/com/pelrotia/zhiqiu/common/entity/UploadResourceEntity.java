/*
 * Records the state of one file upload: a client uuid identifying it, plus the guid, offset,
 * total, status and extension that the server reports. Lombok @Data adds accessors and value-based
 * equality.
 */
package com.pelrotia.zhiqiu.common.entity;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class UploadResourceEntity implements Serializable {

    /**
     * 文件是否上传完毕
     */
    public boolean finish;

    /**
     * 文件上传后服务端返回的 guid
     */
    public String guid;

    /**
     * 文件上传时用于唯一标识的 uuid
     */
    public String uuid;

    /**
     * 文件上传后服务端返回的 上传进度
     */
    public int offset;

    /**
     * 文件上传后服务端返回的 文件总大小
     */
    public int total;

    /**
     * 文件上传后服务端返回的 上传状态
     */
    public int status;

    /**
     * 文件上传后服务端返回的 文件后缀
     */
    public String ext;

    public UploadResourceEntity(boolean finish, String guid, String uuid, int offset, int total, int status, String ext) {
        this.finish = finish;
        this.guid = guid;
        this.uuid = uuid;
        this.offset = offset;
        this.total = total;
        this.status = status;
        this.ext = ext;
    }
}
