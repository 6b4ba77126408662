/*
 * Groups actions for joining a discord and posting into its IM channel, reached through one shared
 * instance. addDiscord sends the join request. gotoAfterStudyFinish chains on that join to send a
 * study-record custom message and then open the discord list. showStudyFinishDialog collects a
 * note for it and lifts the dialog while its field has focus. Other methods forward share or
 * discord messages to the channel, and showUserInfoDialog loads a profile into a bottom-sheet
 * card.
 */
package com.pelrotia.zhiqiu.business.discord;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.api.DiscordAddApi;
import com.pelrotia.zhiqiu.business.discord.api.DiscordSendOneItemApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.api.UserProfilePageApi;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatBottomPresenter;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.im.chat.session.ImManager;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.RequestBuilder;
import app.net.config.request.HttpRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.dialog.BasicAlertDialog;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.databinding2.UserCardBinding2;
import app.page.tracking.event.PagePosition;
import app.im.callback.ChatLaunchCallback;

public class DiscordHelper {

    /**
     * Created eagerly; of() returns this same object every time.
     */
    public static final DiscordHelper instance = new DiscordHelper();

    public static DiscordHelper of() {
        return instance;
    }

    /**
     * Sets the bottom margin to 80dp while the keyboard shows and back to 0 otherwise; the cast
     * requires layoutRoot's params to be FrameLayout params.
     */
    public static void updateDialogPosition(BasicAlertDialog dialog, View editText, final boolean isShowKeyboard) {
        ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) dialog.layoutRoot.getLayoutParams();
        ((FrameLayout.LayoutParams) lp).bottomMargin = CommonUtils.dp2px(isShowKeyboard ? 80.0F : 0.0F);
        dialog.layoutRoot.setLayoutParams(lp);

        // Losing focus closes the dialog, so clearing focus anywhere also dismisses it.
        if (!isShowKeyboard){
            dialog.dismiss();
        }
    }

    public void addDiscord(String userId, SingleCallback<Void> callback) {
        // Joins with an empty reason.
        addDiscord(userId,"", callback);
    }

    public void addDiscord(String userId, String reason, SingleCallback<Void> callback) {
        RequestBuilder builder = RequestFactory.requestFor(ViewUtils.application);
        builder.api(new DiscordAddApi(userId, reason));
        ((HttpRequest) builder).request(new ResponseCallback<ResponseData<Object>>() {

            @Override
            public void onSucceed(ResponseData<Object> data) {
                // The callback runs only on success and may be null; a failed join gives the
                // caller no notice here.
                if (callback != null) {
                    callback.accept(null);
                }
            }
        });
    }

    public void gotoAfterStudyFinish(DiscordInfoEntity discordInfoEntity, String shareTitle, String note){
        // The message is built and sent only after the join succeeds.
        addDiscord(discordInfoEntity.getDiscordId(), aVoid -> {
            IMChatBottomPresenter handler = new IMChatBottomPresenter();
            CustomShareMessageData customShareMessageData = new CustomShareMessageData();
            customShareMessageData.setContent(note);
            customShareMessageData.setTitle(shareTitle);
            SimpleUserInfo userInfo = new SimpleUserInfo();
            // The discord id is used as the chat target's uid.
            userInfo.setUid(discordInfoEntity.getDiscordId());

            // The payload pairs the study-record type value with the JSON of the share data. No
            // send callback is passed, and the channel is whatever value
            // IMBusinessExtra.discordChannel currently holds.
            handler.handleSendItemCustomMessage(new Pair<>(CustomMessageType.CUSTOM_MESSAGE_STUDY_RECORD.getTypeValue(), GsonUtils.toJson(customShareMessageData)), new ChatWithData(2, 0, userInfo, IMBusinessExtra.discordChannel), null);
            HomeBottomTabActivity.showDiscordList(discordInfoEntity.getDiscordId());
        });
    }

    public void handleSendDiscordChatMessage(CustomShareMessageData customShareMessageData, ChatWithData chatWithData) {
        // The chat message and the server report are separate; the report's request has a null
        // callback, so its result is not observed here.
        new IMChatBottomPresenter().handleSendItemCustomMessage(new Pair<>(CustomMessageType.CUSTOM_MESSAGE_DISCORD.getTypeValue(), GsonUtils.toJson(customShareMessageData)), chatWithData, null);
        RequestBuilder builder = RequestFactory.requestFor(ViewUtils.application);
        builder.api(new DiscordSendOneItemApi(chatWithData.chatWith()));
        ((HttpRequest) builder).request(null);
    }

    public boolean hasJoinDiscord(int discords){
        // Any nonzero count, negative included, counts as joined.
        return discords != 0;
    }

    public void sendShareDataToDiscordChannel(ShareDataEntity shareDataModel, String id, String channelId, SingleCallback<Void> callback) {
        SimpleUserInfo userInfo = new SimpleUserInfo();
        userInfo.setUid(id);
        // Writes the shared channel holder, which gotoAfterStudyFinish later reads as-is, so the
        // last channel id set here is the one that method uses.
        IMBusinessExtra.discordChannel.setValue(channelId);
        ChatWithData chatWithData = new ChatWithData(2, 0, userInfo, IMBusinessExtra.discordChannel);
        ImManager instance = ImManager.Holder.instance;
        Pair datum = shareDataModel.getShareDataType().getShareToFriendIMData(shareDataModel);

        // The send result is routed to ImManager's handleSendResult.
        new IMChatBottomPresenter().handleSendItemCustomMessage(datum, chatWithData, instance::handleSendResult);
        // The callback fires right away, without waiting for the send result.
        callback.accept(null);
    }

    public void showStudyFinishDialog(Activity activity, StudyRecordShareEntity resp,String shareTitle){
        final View viewInit = CommonUtils.inflate(R.layout.edit_finish_share_name);
        EditText editText = viewInit.findViewById(R.id.common_dialog_edit);
        ImageLoader.loadCircleBitmap(13, viewInit.findViewById(R.id.left_head), resp.getDiscord().getAvatar());
        ((TextView)viewInit.findViewById(R.id.dailog_title)).setText(resp.getDiscord().getTitle());
        ((TextView)viewInit.findViewById(R.id.main_share_content)).setText(shareTitle);

        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.CUSTOM);
        builder.customView = viewInit;
        // The dialog is not cancelable and buttons do not auto-dismiss it, so each listener below
        // dismisses it itself.
        builder.cancelable = false;
        builder.dismissOnButtonClick = false;
        BasicAlertDialog.AlertBuilder textBuilder = builder.setNegativeText(R.string.cancel);
        textBuilder.setPositiveText(R.string.go_to_see);
        textBuilder.setHorizontalMargin(37);
        textBuilder.negativeListener = (dialog, which) -> {
            dialog.dismiss();
            // Clearing focus after dismiss fires the focus listener, which resets the margin and
            // calls dismiss again.
            editText.clearFocus();
        };
        textBuilder.positiveListener = (dialog, which) -> {
            dialog.dismiss();
            // The note is read from the field at click time.
            DiscordHelper.of().gotoAfterStudyFinish(resp.getDiscord(),shareTitle, editText.getText().toString());
            ViewUtils.hideSoftInput(activity);
        };
        BasicAlertDialog basicAlertDialog = textBuilder.build();

        basicAlertDialog.show();
        // Reports the dialog as shown to the GrowingIO analytics SDK; the dialog itself was shown
        // by the call above.
        VdsAgent.showDialog(basicAlertDialog);

        // The focus listener is attached after show, so it governs the margin only from then on.
        editText.setOnFocusChangeListener((view, hasFocus)-> updateDialogPosition(basicAlertDialog, view, hasFocus));
    }

    public void showUserInfoDialog(String uid){
        RequestBuilder builder = RequestFactory.requestFor(ViewUtils.application);
        builder.api(new UserProfilePageApi(uid));
        ((HttpRequest) builder).request(new ResponseCallback<ResponseData<SimpleUserInfo>>() {
            @Override
            public void onSucceed(ResponseData<SimpleUserInfo> response) {
                SimpleUserInfo info = response.getData();
                // A response without user data shows nothing.
                if (info == null) {
                    return;
                }
                View parsedInflateView = CommonUtils.inflate(R.layout.layout_common_header);
                UserCardBinding2 headerLayoutBinding = DataBindingUtil.bind(parsedInflateView);
                // When no binding is produced, no dialog is created.
                if (headerLayoutBinding != null) {
                    BottomDialog dialog = BottomDialog.createAndShow(ViewUtils.getTopActivity(), parsedInflateView);

                    ImageLoader.loadAvatar(info.getAvatar(), headerLayoutBinding.avatarImage);
                    // Mapping: followingInfo shows the feed count, shareInfo shows fans,
                    // collectInfo shows follows with the following label, and fansInfo shows the
                    // like-mark count with the collect label.
                    headerLayoutBinding.followingInfo.setNum(info.getFeedNum());
                    headerLayoutBinding.shareInfo.setNum(info.getFansNum());
                    headerLayoutBinding.shareInfo.setTitle(ViewUtils.getString(R.string.label_user_profile_fans));
                    headerLayoutBinding.collectInfo.setNum(info.getFollowNum());
                    headerLayoutBinding.collectInfo.setTitle(ViewUtils.getString(R.string.mine_following));
                    headerLayoutBinding.fansInfo.setNum(info.getLikeMarkNum());
                    headerLayoutBinding.fansInfo.setTitle(ViewUtils.getString(R.string.label_collect));
                    headerLayoutBinding.titleText.setText(info.getNickName());
                    headerLayoutBinding.coverImage.setImageResource(RegisterParams.GENDER.getGenderByValue(info.getGender()).resId);
                    // The gender icon is hidden when the gender maps to NONE.
                    headerLayoutBinding.coverImage.setVisibility(RegisterParams.GENDER.getGenderByValue(info.getGender()) == RegisterParams.GENDER.NONE ? View.GONE : View.VISIBLE);
                    headerLayoutBinding.commentText.setText(String.format("ID: %s", info.getUid()));
                    headerLayoutBinding.followButton.bindUser(info, false, PagePosition.other);
                    // The chat button is hidden when the profile is the current user's own.
                    int chatVisibility = CommonUtils.isCurrentUser(uid) ? View.GONE : View.VISIBLE;
                    headerLayoutBinding.likeText.setVisibility(chatVisibility);
                    VdsAgent.onSetViewVisibility(headerLayoutBinding.likeText, chatVisibility);
                    headerLayoutBinding.likeText.setText("私信");
                    headerLayoutBinding.likeText.setBackground(CommonUtils.createShapeDrawable(R.color.color_3A73FD, 0, 0, CommonUtils.dp2px(17.0f)));
                    // Tapping chat hands the dialog and uid to ChatLaunchCallback.
                    ViewUtils.setOnClick(headerLayoutBinding.likeText, new ChatLaunchCallback(dialog, uid));
                }
            }
        });


    }
}
