/*
 * Finishes the avatar step of registration by putting the uploaded image into the register params,
 * then submitting them. Both outcomes end in submitUserRegisterInfoToServer, so registration goes
 * on even without an image.
 */
package login.callbacks;

import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PerfectInfoPresenter;
import com.pelrotia.zhiqiu.business.tools.entity.ItemUploadMedia;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.json.GsonUtils;
import app.net.config.upload.UploadCallback;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadCallback implements UploadCallback {
    public final PerfectInfoPresenter presenter;
    public final MediaSizeInfo mediaInfo;
    public final RegisterParams params;

    public ImageUploadCallback(PerfectInfoPresenter presenter, MediaSizeInfo mediaInfo, RegisterParams params) {
        this.presenter = presenter;
        this.mediaInfo = mediaInfo;
        this.params = params;
    }

    @Override
    public void onFail(Exception exception) {
        AppUtils.showToast("上传失败：" + exception.getMessage());
        // A failed upload only shows a toast; params are submitted as they are, with no avatar
        // images set.
        presenter.submitUserRegisterInfoToServer(this.params);
    }

    @Override
    public void onSucceed(Object response) {
        final UploadResourceEntity entity = ((ResponseData<UploadResourceEntity>) response).getData();
        // Avatar images are set only when data is present and the upload reports finish; otherwise
        // params go out unchanged.
        if (entity != null && entity.isFinish()) {
            final List<ItemUploadMedia> list = new ArrayList<>();
            // The single entry pairs the returned guid with the dimensions captured before upload,
            // an empty second field, zero and the type "jpg", and is stored as a JSON list string.
            list.add(new ItemUploadMedia(entity.getGuid(), "", mediaInfo.getWidth(), mediaInfo.getHeight(), 0, "jpg"));
            this.params.setAvatarFeedImages(GsonUtils.toJson(list));
        }
        presenter.submitUserRegisterInfoToServer(this.params);
    }
}
