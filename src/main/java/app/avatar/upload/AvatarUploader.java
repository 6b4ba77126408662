/*
 * Takes a cropped avatar image, shows it at once in the given ImageView, and uploads the file to
 * the avatar bucket. When the upload succeeds, it sends a profile update that carries the returned
 * resource guid, and SaveUserInfoCallback handles the reply. A failed upload and a crop error each
 * end in a toast.
 */
package app.avatar.upload;

import android.net.Uri;
import android.widget.ImageView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.api.ModifyUserProfileApi;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.image.ImageLoader;
import app.media.url.BucketType;
import app.net.config.RequestFactory;
import app.net.config.upload.UploadCallback;
import app.net.config.request.ApiRequest;
import com.zhihu.matisse.listener.OnCropListener;
import app.ui.util.ViewUtils;
import app.upload.chunk.BaseUploader;
import app.util.ToastUtils;

public final class AvatarUploader implements OnCropListener {

  public final ImageView imageView;

  public AvatarUploader(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public void onSuccess(Uri url) {

    if (url == null) {
      return;
    }

    // The URI's path is used both as the local source for display and as the file path given to
    // the uploader.
    final String path = url.getPath();
    ImageLoader.loadAvatar(path, imageView);

    BaseUploader.Holder.INSTANCE.uploadAsync(path, BucketType.AVATAR, new UploadCallback<ResponseData<UploadResourceEntity>>() {

      @Override
      public void onSucceed(ResponseData<UploadResourceEntity> successBean) {
        // 刷新数据
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        // The profile's "avatar" field gets the uploaded resource's guid, not a URL.
        request.setApi(new ModifyUserProfileApi()
            .set("avatar", successBean.getData().getGuid()));
        // Inside the anonymous class, this is the UploadCallback, not the AvatarUploader.
        request.execute(new SaveUserInfoCallback(this));

      }

      @Override
      public void onFail(Exception exception) {
        ToastUtils.showToast(R.string.upload_failure);
      }
    });

  }

  @Override
  public void onError() {
    ToastUtils.showToast(ViewUtils.getString(R.string.save_failure));
  }

}
