/*
 * Builds the outgoing comment object and sends it as either a top-level comment or a reply,
 * choosing the request by the reply type set at creation. submit only validates and dispatches.
 * The response goes to SubmitCommentCallback or SubmitReplyCallback, each given the same sendData.
 */
package app.comment.ui;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.detail.api.SubmitCommentApi;
import com.pelrotia.zhiqiu.business.detail.api.SubmitReplyCommentApi;
import com.pelrotia.zhiqiu.business.detail.entity.BaseItemCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo;
import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;

import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.util.Md5Utils;

import java.util.UUID;

public class CommentSubmitter {

    /**
     * Used to create each network request.
     */
    public FragmentActivity activity;

    public CommentSubmitter(FragmentActivity host) {
        this.activity = host;
    }

    public SendCommentData createSendData(String fid, ReplyInfo replyInfo, String beReplyCid, String beReplyReplyId) {
        SendCommentData sendData = new SendCommentData();
        // A client-side id: the MD5 of a random UUID with its dashes removed, cut to characters 8
        // to 23 (16 characters), so each call gives a new id.
        String md5 = Md5Utils.md5(UUID.randomUUID().toString().replaceAll("-", ""));
        String cid = md5.substring(8, 24);
        sendData.setCid(cid);
        sendData.setFeedId(fid);
        sendData.setReplyInfo(replyInfo);
        sendData.setBeReplyCid(beReplyCid);
        sendData.setBeReplyReplyId(beReplyReplyId);
        // An empty or null beReplyCid means a top-level comment; any other value makes it a reply.
        sendData.setReplyType(TextUtils.isEmpty(beReplyCid) ? SendCommentData.ReplyType.COMMENT :
                SendCommentData.ReplyType.REPLY_COMMENT);
        return sendData;
    }


    /**
     * Returns false without sending when cid is empty, or when the trimmed content is empty and
     * there are no images. Since && binds tighter than ||, images alone are enough. Content must
     * not be null. Returns true as soon as a request is dispatched.
     */
    public boolean submit(SendCommentData sendData, boolean feed) {
        if (TextUtils.isEmpty(sendData.getCid())
                || TextUtils.isEmpty(sendData.getContent().trim())
                && ViewUtils.isEmpty(sendData.getImages())) {
            return false;
        }
        if (sendData.getReplyType() == SendCommentData.ReplyType.COMMENT) {
            ApiRequest request = RequestFactory.requestFor(this.activity);
            request.api(new SubmitCommentApi(feed)
                    .setFeedId(sendData.getFeedId())
                    .setCid(sendData.getCid())
                    .setImages(app.ui.util.ViewUtils.convertImages(sendData.getImages()))
                    .setContent(sendData.getContent()));
            request.request(new SubmitCommentCallback(this, true, sendData));
            return true;
        } else if (sendData.getReplyType() == SendCommentData.ReplyType.REPLY_COMMENT) {
            BaseItemCommentEntity replyInfo = sendData.getReplyInfo();
            ApiRequest request = RequestFactory.requestFor(this.activity);
            request.api(new SubmitReplyCommentApi(feed)
                    .setFeedId(sendData.getFeedId())
                    .setReplyId(sendData.getCid())
                    .setBeReplyCid(feed  && !TextUtils.isEmpty(sendData.getBeReplyReplyId()) ? sendData.getBeReplyReplyId()
                            : sendData.getBeReplyCid())
                    .setBeReplyUid(replyInfo == null ? null : replyInfo.getAuthor().getUid())
                    .setBeReplyReplyId(sendData.getBeReplyReplyId())
                    .setImages(app.ui.util.ViewUtils.convertImages(sendData.getImages()))
                    .setContent(sendData.getContent()));
            request.request(new SubmitReplyCallback(this, true, sendData));
            return true;
        }
        // Any other reply type is not sent.
        return false;
    }
}
