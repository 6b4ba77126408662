/*
 * Callback for one step of a media upload that runs one item at a time. On success it records the
 * returned guid, advances the shared AppUtils.uploadIndex, and calls AppUtils.uploadMedias again
 * with the same list and callbacks.
 */
package app.common.misc;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.BiCallback;
import app.media.url.BucketType;
import app.net.config.upload.UploadCallback;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;

import java.util.List;

/**
 * 资源上传进度回调函数
 */
public final class UploadProgressCallback implements UploadCallback {
    public final ItemCommonFeedEntity.ItemMedia media;
    public final List items;
    public final BucketType handler;
    public final BiCallback successCallback;
    public final BiCallback failCallback;

    public UploadProgressCallback(ItemCommonFeedEntity.ItemMedia feedMedia, List list, BucketType imageHandler, BiCallback successCb, BiCallback failCallback) {
        this.media = feedMedia;
        this.items = list;
        this.handler = imageHandler;
        this.successCallback = successCb;
        this.failCallback = failCallback;
    }

    @Override
    public void onUploadProgress(long totalSize, long currentSize) {
        // 回调当前上传序号与已上传大小
        failCallback.accept(AppUtils.uploadIndex, currentSize);
    }

    @Override
    public void onFail(Exception e) {
        // Starts from a string resource. It switches to the exception's message only when that
        // message is non-empty and ViewUtils.isAvailable reports the app context as available.
        String err = ViewUtils.getString(2131887022);
        if (!TextUtils.isEmpty(e.getMessage())) {
            err = ViewUtils.isAvailable(ViewUtils.appContext) ? e.getMessage() : err;
        }
        // Failure goes to successCallback with false and the message. failCallback instead
        // receives progress as the upload index and the bytes sent.
        successCallback.accept(false, err);
    }

    @Override
    public void onSucceed(Object o) {
        ResponseData responseData = (ResponseData) o;
        media.setGuid(((UploadResourceEntity) responseData.getData()).getGuid());
        // Incremented before uploadMedias is called again, so later progress reports carry the
        // next index.
        AppUtils.uploadIndex++;
        AppUtils.uploadMedias(items, handler, successCallback, failCallback);
    }
}
