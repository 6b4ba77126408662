/*
 * Takes the image returned by the crop screen, uploads its file path through the shared upload
 * manager, and, once the upload returns a resource id, sends a profile update that sets the
 * background field to that id. The host activity is closed as soon as the upload starts, so the
 * upload and the profile request finish after the screen is gone.
 */
package com.pelrotia.zhiqiu.business.setting.activity;

import android.net.Uri;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.api.ModifyUserProfileApi;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.setting.click.UserBackgroundSaveCallback;
import app.net.config.RequestFactory;
import app.net.config.upload.UploadCallback;
import app.net.config.request.ApiRequest;
import com.pelrotia.zhiqiu.common.http.uploader.UploadManager;
import app.util.ToastUtils;
import app.media.url.BucketType;
import app.ui.util.ViewUtils;
import com.zhihu.matisse.listener.OnCropListener;

public class AvatarUploadCallback implements OnCropListener {

    private final UserBackgroundActivity activity;

    public AvatarUploadCallback(UserBackgroundActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Uri uri) {
        // A null result means there is no cropped file, so nothing is uploaded and the activity
        // stays open.
        if(uri == null) {
            return;
        }

        UploadManager.Holder.INSTANCE.upload(uri.getPath(), BucketType.AVATAR, new UploadCallback<ResponseData<UploadResourceEntity>>() {
            @Override
            public void onSucceed(ResponseData<UploadResourceEntity> data) {
                // The uploaded resource's guid is the value stored in the profile's background
                // field.
                String imageId = data.getData().getGuid();
                ApiRequest request = RequestFactory.newRequest(ViewUtils.appContext);
                request.api(new ModifyUserProfileApi().set("background", imageId));
                request.request(new UserBackgroundSaveCallback(this));
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(ViewUtils.getStringById(R.string.common_upload_failure));
            }
        });

        // Runs right after the upload is queued, not from its callbacks, so the page closes
        // whether the upload later succeeds or fails.
        ViewUtils.finishSafely(activity);
    }

    @Override
    public void onError() {
        // A crop failure shows the same upload-failure toast as a failed upload.
        ToastUtils.show(ViewUtils.getStringById(R.string.common_upload_failure));
    }
}
