/*
 * An upload callback for a media cover. It forwards percentage progress to the first optional
 * progress callback. On success it stores the returned resource guid as the media's cover before
 * reporting true; on failure it reports false.
 */
package app.common.misc;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.upload.UploadCallback;

/**
 * 媒体封面上传回调
 */
public final class MediaUploadCallback implements UploadCallback {

    public final ItemCommonFeedEntity.ItemMedia media;
    public final SingleCallback callback;
    public final SingleCallback[] progressCallbacks;

    public MediaUploadCallback(ItemCommonFeedEntity.ItemMedia media, SingleCallback cb, SingleCallback[] callbacks) {
        this.media = media;
        this.callback = cb;
        this.progressCallbacks = callbacks;
    }

    @Override
    public void onUploadProgress(long totalSize, long currentSize) {
        /** 进度回调 */
        int progress = (int) (currentSize * 1.0f / totalSize * 100);
        // Progress is a truncated percentage, so 50 of 200 bytes gives 25. With a totalSize of 0
        // the float division gives Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        if (progressCallbacks != null && progressCallbacks.length > 0) {
            progressCallbacks[0].accept(progress);
        }
    }

    @Override
    public void onFail(Exception e) {
        callback.accept(false);
    }

    @Override
    public void onSucceed(Object result) {
        ResponseData response = (ResponseData) result;
        media.setCover(((UploadResourceEntity) response.getData()).getGuid());
        callback.accept(true);
    }

}
