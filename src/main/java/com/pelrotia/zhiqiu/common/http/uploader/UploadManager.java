/*
 * Forwards each upload to the shared BaseUploader instance, which runs it asynchronously and
 * reports through the callback with an envelope holding an UploadResourceEntity.
 */
package com.pelrotia.zhiqiu.common.http.uploader;

import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.media.url.BucketType;
import app.net.config.upload.UploadCallback;
import app.upload.chunk.BaseUploader;

/**
 * 上传管理: uploads a local file into a bucket in the background (see BaseUploader).
 */
public class UploadManager {

    public void upload(String filePath, BucketType bucketType, UploadCallback<ResponseData<UploadResourceEntity>> callback) {
        BaseUploader.InstanceHolder.INSTANCE.uploadAsync(filePath, bucketType, callback);
    }

    /**
     * Lazy holder: the single UploadManager is created when Holder is first used, with class
     * loading making that once only.
     */
    public static final class Holder {
        public static final UploadManager INSTANCE = new UploadManager();
    }
}
