/*
 * Runs the follow exchange in a paper-ball chat, keeping the followStatus field, the button text
 * in the StudyRoomBinding3 layout and the session extra stored in PhotonIMDatabase in step. A
 * click either answers an incoming request through a yes/no dialog and requestFollow, or, from
 * NONE or BE_REFUSE, sends a custom follow-request message and moves to WAIT. Server replies land
 * in updateFollowStatus, which saves the session and runs onSucceedCallback on acceptance.
 * animateHide runs onFailCallback once its shrink ends, and static helpers refresh a countdown and
 * sync the follow relation.
 */
package app.im.chat.cell;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMSession;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.PaperBallFollowStatus;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatBottomPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.PaperBallFollowEachOtherApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.ChatBallInfoEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.list.presenter.PresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ToastUtils;
import app.util.ThreadUtils;
import app.json.GsonUtils;
import app.databinding2.StudyRoomBinding3;
import app.common.misc.TrackEvent;

import java.util.Map;

/**
 * 聊天-纸团关注管理器
 */
public class PaperBallFollowController extends PresenterModel<BaseIMChatMsgPresenter, PaperBallFollowController.PaperBallViewHolder> {

    public PaperBallViewHolder viewHolder;

    /**
     * 关注状态
     */
    public PaperBallFollowStatus followStatus;

    /**
     * Run with null after updateFollowStatus records ACCEPT or BE_ACCEPT.
     */
    public SingleCallback<Void> onSucceedCallback;
    /**
     * Run with null when animateHide reaches scale 0.
     */
    public SingleCallback<Void> onFailCallback;


    public PaperBallFollowController(View itemView) {
        viewHolder = new PaperBallViewHolder(itemView);
    }

    public static class PaperBallViewHolder extends BaseViewHolder<StudyRoomBinding3> {

        public PaperBallViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void animateHide(StudyRoomBinding3 binding) {
        // Counts from 100 down to 0 with duration 1000 and uses value/100 as the scale, so 50
        // gives half size; rightBox is hidden and onFailCallback runs only at exactly 0.
        CommonUtils.startIntAnimator(100, 0, 1000, animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            binding.rightBox.setScaleX(animatedValue / 100f);
            binding.rightBox.setScaleY(animatedValue / 100f);
            if (animatedValue == 0) {
                binding.rightBox.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.rightBox, View.GONE);
                if (onFailCallback != null) {
                    onFailCallback.onCall(null);
                }
            }
        });
    }

    public void onPaperBallClick(SimpleUserInfo userInfo, ChatBallInfoEntity info, StudyRoomBinding3 binding,
                                 MyPaperBallEntity.ListBean entity, Map<String, String> extra, PhotonIMSession session, View view) {
        // An incoming request is answered here instead of a new one being sent: No sends
        // BE_REFUSE, and Yes sends BE_ACCEPT and logs the tracking event.
        if (followStatus == PaperBallFollowStatus.RECEIVE_REQUEST) {
            String uid = userInfo.getUid();
            String ballId = info.getBallInfo().getId();
            Activity ownerActivity = ViewUtils.getTopActivity();
            // Without a live top activity no dialog is shown and the status stays unchanged.
            if (ownerActivity == null || ownerActivity.isFinishing()) return;
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(ownerActivity, BasicAlertDialog.DialogStyle.NORMAL);
            builder.setMessage(R.string.chat_accept_follow_tip);
            builder.negativeText = ViewUtils.getString(R.string.common_no);
            builder.positiveText = ViewUtils.getString(R.string.common_yes);
            builder.negativeListener = (dialog, which) -> {
                dialog.dismiss();
                requestFollow(uid, ballId, PaperBallFollowStatus.BE_REFUSE);
            };
            builder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                requestFollow(uid, ballId, PaperBallFollowStatus.BE_ACCEPT);
                TrackEvent.PAPER_BALL_FOLLOW_FRIEND.trace();
            };
            builder.showDialog();
            return;
        }
        // Only NONE and BE_REFUSE may send a request, so a second tap while in WAIT, or any later
        // state, is ignored.
        if (followStatus != PaperBallFollowStatus.NONE && followStatus != PaperBallFollowStatus.BE_REFUSE) {
            return;
        }
        followStatus = PaperBallFollowStatus.WAIT;
        binding.durationText.setText(followStatus.buttonText);
        String paperBallID = entity.getId();
        // A new IMChatBottomPresenter is created just to send the request message.
        IMChatBottomPresenter presenter = new IMChatBottomPresenter();
        // paperBallChat is an enum constant, so setValue changes its value for every later reader
        // as well; push is suppressed on the ChatWithData.
        IMBusinessExtra businessExtra = IMBusinessExtra.paperBallChat;
        businessExtra.setValue(paperBallID);
        ChatWithData with = new ChatWithData(1, 0, userInfo, businessExtra);
        with.setUnSendPush(true);
        CustomShareMessageData shard = new CustomShareMessageData();
        presenter.handleSendItemCustomMessage(new Pair<>(CustomMessageType.CUSTOM_REQUEST_FOLLOW_TIP.getTypeValue(), GsonUtils.toJson(shard)), with, null);
        // The marker and ball id are added to the caller's map, and AppUtils updates the session's
        // follow status first; the map is written to session type 1 for this peer after a delay of
        // 100.
        extra.put(IMBusinessExtra.paperBallChat.name(), IMBusinessExtra.paperBallChat.name());
        extra.put("paperBallID", entity.getId());
        AppUtils.updateFollowStatus(session, followStatus);
        ThreadUtils.postDelayedWithDelay(() -> {
            PhotonIMDatabase.getInstance().updateSessionExtra(1, userInfo.getUid(), extra);
        }, 100L);
    }

    public final void requestFollow(String UIUD, String ballId, final PaperBallFollowStatus status) {
        RequestBuilder builder = RequestFactory.requestFor(ViewUtils.appContext);
        // Sends the peer id UIUD, the ball id and status.type as the reply.
        builder.api(new PaperBallFollowEachOtherApi(UIUD, ballId, status.type));
        ((ApiRequest) builder).request(new ResponseCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData data = (ResponseData) o;
                // On success the sent status maps to the stored one: BE_ACCEPT becomes ACCEPT, and
                // anything else, such as BE_REFUSE, becomes REFUSE.
                boolean res = status == PaperBallFollowStatus.BE_ACCEPT;
                PaperBallFollowStatus followStatus = res ? PaperBallFollowStatus.ACCEPT : PaperBallFollowStatus.REFUSE;
                updateFollowStatus(followStatus, UIUD);
            }
        });
    }

    public void updateFollowStatus(PaperBallFollowStatus followStatus, String uid) {
        // The field and button text change before anything is saved, so the button shows the new
        // state even when no session is found.
        this.followStatus = followStatus;
        ((StudyRoomBinding3) viewHolder.binding).durationText.setText(followStatus.buttonText);
        //存储该会话状态
        PhotonIMSession session = PhotonIMDatabase.getInstance().findSession(1, uid);
        AppUtils.updateFollowStatus(session, followStatus);
        if (session != null) {
            PhotonIMDatabase.getInstance().updateSessionExtra(1, uid, session.extra);
        }
        // ACCEPT and BE_ACCEPT both count as a mutual follow: the relation is stored with third
        // argument false, and onSucceedCallback runs.
        if (this.followStatus == PaperBallFollowStatus.ACCEPT || this.followStatus == PaperBallFollowStatus.BE_ACCEPT) {
            AppUtils.setFollowEachOther(uid, true, false);
            if (onSucceedCallback != null) {
                onSucceedCallback.onCall(null);
            }
        }
    }

    public static void updateCountdown(long timeOut, StudyRoomBinding3 binding, Long aLong) throws Exception {
        // timeOut is compared, in seconds, with the current epoch seconds. At or past it, a toast
        // is shown and the click handler of primaryText runs instead of a countdown; for example,
        // a timeOut 30 seconds ahead shows 30 formatted by formatDurationHmsPlain.
        if (timeOut - (System.currentTimeMillis() / 1000) <= 0) {
            ToastUtils.show(R.string.task_view_tip2);
            binding.primaryText.callOnClick();
            return;
        }
        Long countDown = timeOut - (System.currentTimeMillis() / 1000);
        String time = DateUtils2.formatDurationHmsPlain(countDown);
        binding.secondaryText.setText(ViewUtils.formatString(R.string.study_show_remain, time));
    }

    public static void onFollowClick(SimpleUserInfo userInfo, ChatBallInfoEntity info, View view) {
        // Copies the ball's follow-each-other flag into AppUtils with third argument true, then
        // syncs the relation for this uid.
        AppUtils.setFollowEachOther(userInfo.getUid(), info.isFollowEachOtherByBall(), true);
        AppUtils.syncRelation(userInfo.getUid());
    }

}
