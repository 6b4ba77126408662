/*
 * Bridges the network layer's ResponseCallback to a SingleCallback, so whoever asks for comments
 * receives one value.
 */
package app.comment.ui;

import com.pelrotia.zhiqiu.business.detail.entity.CommentEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;

/**
 * 评论请求回调：成功时回调 CommentEntity，失败时回调 null
 */
public final class CommentFetchCallback extends ResponseCallback {
    public final SingleCallback callback;

    public CommentFetchCallback(SingleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object o) {
        ResponseData responseData = (ResponseData) o;
        // When the response or its data is null, the callback is not invoked at all, so the caller
        // gets neither an entity nor the null that signals failure.
        if (responseData != null && responseData.getData() != null) {
            // The cast assumes the request returns a CommentEntity; any other payload type throws
            // ClassCastException here.
            CommentEntity entity = (CommentEntity) responseData.getData();
            callback.accept(entity);
        }
    }

    @Override
    public void onFail(Exception e) {
        callback.accept(null);
    }
}
