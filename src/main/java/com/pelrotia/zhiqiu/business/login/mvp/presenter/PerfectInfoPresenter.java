/*
 * Completes a new account's profile and registers it. A tap on complete checks the nickname with
 * the server, turns the avatar into an uploaded resource when one is set, and then submits the
 * registration. The isRegister flag blocks overlapping attempts: it is set at the start, and it is
 * cleared when the nickname check fails, when the registration request ends either way, and when a
 * remote avatar cannot be resolved with no view attached. A year picker for the school entry time
 * is built once and reused.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.interest.activity.InterestActivity;
import com.pelrotia.zhiqiu.business.login.api.CheckNickNameApi;
import com.pelrotia.zhiqiu.business.login.api.UserRegisterApi;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.misc.MediaInfoUtils;
import app.common.misc.SessionUtils;
import app.common.misc.DatePickerBuilder;
import app.common.misc.TrackEvent;
import app.core.SingleCallback;
import app.list.presenter.BasePresenter;
import login.callbacks.ImageUploadCallback;
import app.login.view.LoadingView;
import app.media.url.BucketType;
import app.net.config.RequestFactory;
import app.net.config.exception.RequestException;
import app.net.config.callback.ResponseCallback;
import app.net.config.upload.UploadCallback;
import app.ui.util.ViewUtils;
import app.upload.chunk.BaseUploader;
import app.client.core.common.util.CommonUtils;
import app.util.FileUtils;
import app.util.ToastUtils;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;

public class PerfectInfoPresenter extends BasePresenter<LoadingView> {

    /**
     * True from the start of an attempt until one of the branches that reset it runs. While it is
     * true, handleCompleteButtonToRegister returns at once.
     */
    public boolean isRegister;
    /**
     * Built on first request and kept, so later calls show it again with its earlier state.
     */
    public TimePickerView timePickerView;


    private void checkNickNameValidity(String nickName, SingleCallback<Void> callback) {
        // An empty nickname skips the server check and continues at once.
        if (TextUtils.isEmpty(nickName)) {
            callback.accept(null);
            return;
        }
        RequestFactory
                .<ResponseData<?>>requestFor(ViewUtils.currentActivity)
                .setApi(new CheckNickNameApi().setNickName(nickName))
                .execute(new ResponseCallback(true) {
                    @Override
                    public void onSucceed(Object o) {
                        final ResponseData<?> data = (ResponseData<?>) o;
                        // On success the continuation is called with null, and the response body
                        // is not inspected.
                        callback.accept(null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Clearing the flag and dismissing the dialog lets the user try again. The
                        // continuation is not called on failure, so no upload or registration
                        // follows.
                        isRegister = false;
                        if (null == view)
                            return;
                        view.dismissLoadingDialog();
                    }
                });
    }

    public final void submitUserRegisterInfoToServer(RegisterParams registerParams) {
        RequestFactory
                .<ResponseData<CommonUserInfoEntity>>requestFor(ViewUtils.currentActivity)
                .setApi(new UserRegisterApi(registerParams))
                .execute(new ResponseCallback(true) {
                    @Override
                    public void onSucceed(Object o) {
                        final ResponseData<CommonUserInfoEntity> data = (ResponseData<CommonUserInfoEntity>) o;
                        if (null != view) {
                            view.dismissLoadingDialog();
                        }
                        CommonUserInfoEntity commonUserInfoEntity = data.getData();
                        // The returned account is saved before the interest screen opens and the
                        // device is reported with the register tag.
                        SessionUtils.getConfig().getAccountCache().saveUserInfo(commonUserInfoEntity);
                        InterestActivity.launch();
                        SessionUtils.collectDeviceAsync("register");
                        isRegister = false;
                        TrackEvent.REGISTER_SUCCESS.trace();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showToast("注册失败，请稍后重试！");
                        isRegister = false;
                        if (null == view)
                            return;
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Uploads the file at url to the avatar bucket. When that returns a finished resource, its
     * guid becomes the registration avatar and the same file is uploaded again to the feed bucket;
     * only that second result reaches callback. A success without a finished resource reaches
     * neither callback method.
     */
    private void uploadReal(RegisterParams registerParams, UploadCallback<ResponseData<UploadResourceEntity>> callback, String url) {
        BaseUploader.getInstance().uploadAsync(url, BucketType.AVATAR, new UploadCallback<ResponseData<UploadResourceEntity>>() {
            @Override
            public void onSucceed(ResponseData<UploadResourceEntity> data) {
                if (null != data.getData() && data.getData().isFinish()) {
                    registerParams.setAvatar(
                            data.getData().getGuid()
                    );
                    BaseUploader.getInstance().uploadAsync(
                            url,
                            BucketType.FEED,
                            callback
                    );
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failure of the first upload goes straight to callback. The second upload
                // reports its own failures to callback directly.
                callback.onFail(e);
            }
        });
    }

    /**
     * Turns the avatar value into an uploaded resource. A value that is neither a local file nor a
     * remote URL (an uploaded id, such as a preset) succeeds at once with the value itself as guid.
     * A local path is uploaded directly, and a remote URL is resolved first.
     */
    private void uploadUserAvatarIntoCDN(RegisterParams registerParams, UploadCallback<ResponseData<UploadResourceEntity>> callback) {
        String url = registerParams.getAvatar();
        // handleCompleteButtonToRegister uses the same file-or-URL test to pick the avatar size,
        // so the size and the upload path stay in step.
        if (!new File(url).isFile() && !ViewUtils.isRemoteUrl(url)) {
            final ResponseData<UploadResourceEntity> responseData = new ResponseData<>();
            responseData.setData(
                    UploadResourceEntity.builder()
                            .finish(true)
                            .guid(url)
                            .build()
            );
            callback.onSucceed(responseData);
            return;
        }

        if (!ViewUtils.isRemoteUrl(url)) {
            // When FileUtils.isNotEmptyText rejects the path, the callback fails with an
            // empty-message RequestException and no upload starts.
            if (!FileUtils.isNotEmptyText(url)) {
                callback.onFail(new RequestException(""));
                return;
            }
            uploadReal(registerParams, callback, url);
        } else {

            CommonUtils.resolveUrl(url, resolvedUrl -> {
                // When the URL cannot be resolved, the view is asked to fetch the image to a local
                // path, and that path is then uploaded. With no view attached, the attempt ends
                // and isRegister is cleared without calling callback.
                if (TextUtils.isEmpty(resolvedUrl)) {
                    if (null == view) {
                        isRegister = false;
                        return;
                    }
                    view.requestData(url, localImgPath -> uploadReal(registerParams, callback, localImgPath));
                    return;
                }
                uploadReal(registerParams, callback, resolvedUrl);
            });

        }

    }

    public void handleCompleteButtonToRegister(RegisterParams registerParams) {
        // Taps while an attempt is in progress are ignored.
        if (isRegister)
            return;
        isRegister = true;
        view.showLoadingProgressDialog();
        MediaSizeInfo mediaSizeInfo;
        // An avatar that is neither a file nor a remote URL gets a square size of half the screen
        // width, for example 540 by 540 on a 1080-pixel-wide screen. Otherwise the size is read
        // from the image itself.
        if (!new File(registerParams.getAvatar()).isFile()
                && !ViewUtils.isRemoteUrl(registerParams.getAvatar())) {
            mediaSizeInfo = new MediaSizeInfo(
                    CommonUtils.getScreenWidth() / 2,
                    CommonUtils.getScreenWidth() / 2
            );
        } else {
            mediaSizeInfo = MediaInfoUtils.readImageSize(registerParams.getAvatar());
        }
        // Everything after the nickname check runs in its continuation, so nothing is uploaded
        // until the name passes. The size computed above is handed with the params to
        // ImageUploadCallback.
        checkNickNameValidity(registerParams.getNickName(), aVoid -> {

            // An empty avatar skips uploading, and the size computed above goes unused.
            if (TextUtils.isEmpty(registerParams.getAvatar())) {
                submitUserRegisterInfoToServer(registerParams);
                return;
            }
            uploadUserAvatarIntoCDN(registerParams,
                    new ImageUploadCallback(this, mediaSizeInfo, registerParams));
        });
    }

    public void showEnterSchoolTimePickerView(
            int selectedDate,
            SingleCallback<DatePickerBuilder.SelectedDate> selectCallback,
            SingleCallback<Void> cancelCallback) {
        // A picker built earlier is shown again as it is, and the selectedDate and callbacks
        // passed on this call are ignored.
        if (null != timePickerView) {
            timePickerView.show();
            return;
        }
        // Only the first field of the initial selection comes from selectedDate; the other two are
        // zero.
        DatePickerBuilder.SelectedDate standardized = new DatePickerBuilder.SelectedDate(selectedDate, 0, 0);
        timePickerView = new DatePickerBuilder(
                standardized,
                selectCallback,
                cancelCallback,
                view.getActivity(),
                true,
                false,
                false,
                R.layout.select_enter_school_time_picker,
                10,
                false
        ).buildPicker();
        timePickerView.show();
    }

}
