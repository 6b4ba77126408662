/*
 * Uploads a chosen cover image and then points the current community's background at it, and
 * separately loads example covers. commitCommunityAvatar sends the file to the upload service. On
 * success it passes the returned guid to notifyBackgroundChangeToServer, which writes it to the
 * community's "background" field and reports true. An upload failure reports false and skips the
 * server update.
 */
package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.business.setting.api.CommunityExampleCoverApi;
import com.pelrotia.zhiqiu.business.setting.entity.CommunityExampleCoverEntity;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.upload.UploadCallback;
import app.upload.chunk.BaseUploader;
import app.media.url.BucketType;
import app.net.config.request.RequestBuilder;
import app.net.config.request.ApiRequest;

import java.util.List;

/**
 * 类描述: 圈-封面处理
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityAddCoverPresenter
 */
public class CommunityAddCoverPresenter extends BasePresenter<PageView> {

    /**
     * 通知服务器背景墙发生变化
     *
     * @param guid
     */
    public void notifyBackgroundChangeToServer(String guid, SingleCallback<Boolean> callback) {
        // The community id comes from the static currentCommunity field, so that field must be set
        // before this is called.
        AppUtils.updateCommunity(CommunityManagerActivity.currentCommunity.getId(),
                "background", guid, new ResponseCallback() {
                    @Override
                    public void onSucceed(Object data) {
                        // The callback is optional here: with null, the update is still sent. Only
                        // success is handled, so this path never reports false.
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }
                }
        );
    }

    /**
     * 上传圈封面图片
     *
     * @param background
     */
    public void commitCommunityAvatar(String background,SingleCallback<Boolean> callback) {
        BaseUploader.InstanceHolder.INSTANCE.uploadAsync(background, BucketType.STATICS, new UploadCallback<ResponseData<UploadResourceEntity>>() {
            @Override
            public void onFail(Exception e) {
                // Upload failure ends the chain here, and the background is left unchanged on the
                // server.
                callback.accept(false);
            }

            @Override
            public void onSucceed(ResponseData data) {
                // The raw ResponseData parameter loses its generic type, so the payload is cast
                // back to UploadResourceEntity.
                UploadResourceEntity resource = (UploadResourceEntity) data.getData();
                // The guid from the upload service becomes the new background. The same callback
                // receives true once that second request succeeds.
                notifyBackgroundChangeToServer(resource.getGuid(),callback);
            }
        });
    }

    /**
     * Only the inner list of example covers reaches the callback. Nothing is reported if the
     * request fails.
     */
    public void loadExampleCover(SingleCallback<List<CommunityExampleCoverEntity.ItemExampleCoverEntity>> callback) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new CommunityExampleCoverApi());
        ((ApiRequest) request).request(new ResponseCallback<ResponseData<CommunityExampleCoverEntity>>() {

            @Override
            public void onSucceed(ResponseData<CommunityExampleCoverEntity> data) {
                callback.accept(data.getData().getList());
            }
        });
    }
}
