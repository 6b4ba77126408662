/*
 * Submits a report after uploading its picture proofs one at a time. submitReport clears the guid
 * list and starts the upload chain. Each upload callback advances uploadIndex and calls the chain
 * again. Once the index passes the end, the collected guids are serialized into the builder's
 * images field and the submit request is sent. Failed uploads are skipped, so the guid list can be
 * shorter than the proof list.
 */
package com.pelrotia.zhiqiu.business.report.mvp.presenter;

import com.pelrotia.zhiqiu.business.report.api.ReportSubmitApi;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.HttpRequest;
import app.net.config.upload.UploadCallback;
import app.upload.chunk.BaseUploader;
import app.json.GsonUtils;
import app.media.url.BucketType;
import app.ui.util.ViewUtils;
import app.report.reason.callback.ReportSubmitCallback;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

import java.util.ArrayList;
import java.util.List;

public class ReportPagePresenter extends BasePresenter<PageView> {

    public List<String> pictureProofList = new ArrayList<>();
    public List<String> uploadGuidList = new ArrayList<>();

    /**
     * Position of the next proof to upload; it is reset to 0 when the chain finishes, so the next
     * submit starts from the first picture.
     */
    public int uploadIndex;

    // 逐张上传图片证据，全部处理完后回调已上传的guid列表
    private void uploadSelectPictureProof(SingleCallback<List<String>> callback) {
        // With an empty proof list this branch fires at once and the report is submitted with an
        // empty guid array.
        if (uploadIndex >= pictureProofList.size()) {
            uploadIndex = 0;
            callback.accept(uploadGuidList);
            return;
        }

        String filePath = pictureProofList.get(uploadIndex);
        BaseUploader.Holder.INSTANCE.uploadAsync(filePath, BucketType.REPORT, new UploadCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData<UploadResourceEntity> responseData = (ResponseData<UploadResourceEntity>) o;
                UploadResourceEntity uploadResourceEntity = responseData.getData();
                uploadGuidList.add(uploadResourceEntity.getGuid());
                uploadIndex++;
                uploadSelectPictureProof(callback);
            }

            @Override
            public void onFail(Exception exception) {
                // A failed picture is dropped, but the index still moves on so the remaining
                // pictures are tried.
                uploadIndex++;
                uploadSelectPictureProof(callback);
            }
        });
    }

    public void submitReport(ReportSubmitApi.ReportSubmitApiBuilder builder) {

        HttpRequest apiRequest = RequestFactory.requestFor(ViewUtils.application);
        // Cleared before uploading so guids from an earlier submit are not sent again.
        uploadGuidList.clear();
        uploadSelectPictureProof(list -> {
            // Example: with two proofs where the second upload fails, images becomes a JSON array
            // holding one guid.
            builder.images(GsonUtils.toJson(list));
            apiRequest.api(builder.build());
            apiRequest.request(new ReportSubmitCallback(this));
        });
    }

    /**
     * 获取图片证据
     * @return 图片证据地址
     */
    public List<String> getPictureProofList() {
        return pictureProofList;
    }

}
