/*
 * A serializable holder whose guid, uploadId, item id and part number get Lombok-generated
 * accessors, equals and toString.
 */
package com.pelrotia.zhiqiu.common.http.uploader.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 上传初始化时拿到的UploadId等信息
 */
@Data
public class InitUploadEntity implements Serializable {
    public String guid;
    public String uploadId;
    public long itemId = 1;
    public int partNum = 1;
}
