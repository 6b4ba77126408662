/*
 * Receives the result of uploading the generated share image and turns it into share parameters.
 * On failure it shows a toast and closes the loading dialog. On a finished upload it closes the
 * dialog, deletes the local temp file, and builds a GotoBean.PrmBean whose image is the uploaded
 * guid mapped through the STATICS bucket, then hands the guid and the bean to the submitter.
 * Transfer progress and start/end events are forwarded to ProgressDispatch and
 * TransferStateDispatch, with this callback as the source.
 */
package app.home.profile;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileShareModifyTitleActivity;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.misc.SessionUtils;
import app.core.BiCallback;
import app.media.url.BucketType;
import app.net.config.transfer.ProgressDispatch;
import app.net.config.transfer.TransferStateDispatch;
import app.net.config.upload.UploadCallback;
import app.ui.util.ViewUtils;
import app.util.FileUtils;
import app.util.ToastUtils;

public class ShareUploadCallback implements UploadCallback {

    public final ProfileShareModifyTitleActivity activity;
    public final String tempPath;
    public final BiCallback submitter;

    public ShareUploadCallback(ProfileShareModifyTitleActivity activity, String path, BiCallback submitter) {
        this.activity = activity;
        this.tempPath = path;
        this.submitter = submitter;
    }

    @Override
    public void onFail(Exception exception) {
        ToastUtils.show("生成日记画册失败，请稍候重试");
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSucceed(Object entity) {
        ResponseData responseData = (ResponseData) entity;
        UploadResourceEntity uploadResourceEntity = (UploadResourceEntity) responseData.getData();
        // A missing entity or an unfinished upload returns before anything else, leaving the
        // loading dialog open and the temp file in place.
        if (uploadResourceEntity == null || !uploadResourceEntity.isFinish()){
            return;
        }

        activity.dismissLoadingDialog();
        FileUtils.deleteFilePath(tempPath);

        String guid = uploadResourceEntity.getGuid();

        String previewCoverShow = SessionUtils.translate(guid, BucketType.STATICS);

        GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
        prmBean.setShareText("我在纸球，记录生活");
        prmBean.setShareImg(previewCoverShow);
        prmBean.setShowShareBtn(true);
        String name = SessionUtils.getUserInfo().getNickName();
        // The resource string is formatted with the current user's nickname to give the share
        // subtitle.
        String subText = ViewUtils.getFormattedString(2131887194, name);
        prmBean.setShareSubText(subText);

        submitter.accept(uploadResourceEntity.getGuid(), prmBean);
    }

    @Override
    public void onTransferred(long current, long total) {
        ProgressDispatch.onTransferred(this, current, total);
    }

    public void onEnd(Object task) {
        TransferStateDispatch.onEnd(this, task);
    }

    @Override
    public void onProgress(int progress) {
        ProgressDispatch.onProgress(this, progress);
    }

    public void onStart(Object task) {
        TransferStateDispatch.onStart(this, task);
    }
}
