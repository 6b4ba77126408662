/*
 * Sends share content to friends as IM messages, along two paths. Study records, calendar moods
 * and learn teams skip confirmation: sendToNextFriend sends to each friend in turn, advances the
 * currentIndex field after each successful send, and calls back after the last one. Other types
 * show a confirm dialog that previews the content and the first friend. Confirming runs
 * sendToFriends, which sends the share card and any typed text to that first friend only, then
 * records share tracking. While the confirm dialog is open, ShareLayoutOffsetListener moves its
 * root when the keyboard appears.
 */
package app.share.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.galravan.photon.im.PhotonIMMessage;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.ItemChatMessageData;
import com.pelrotia.zhiqiu.business.im.entity.SendItemMessageEvent;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatBottomPresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareCalendarMoodData;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareItemFeedData;
import com.pelrotia.zhiqiu.business.share.entity.ShareLearnTeamData;
import com.pelrotia.zhiqiu.business.share.entity.ShareStudyRecordData;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.common.misc.SessionUtils;
import app.common.misc.TrackEvent;
import app.common.util.AppUtils;
import app.core.SingleCallback;
import app.databinding2.EditFormBaseBinding;
import app.im.chat.session.ImManager;
import app.image.ImageLoader;
import app.keyboard.KeyboardLayoutListener;
import app.network.NetworkUtils;
import app.page.tracking.event.BrowseTracker;
import app.ui.dialog.BasicAlertDialog;
import app.client.core.common.util.CommonUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Shares content with friends over IM.
 */
public class FriendShareDialog extends ShareDialogBase {

    public FriendShareDialog(FragmentActivity activity) {
        super(activity);
    }

    /**
     * The callback is handed on either to sendToNextFriend for the quick types or, after the user
     * confirms, to sendToFriends.
     */
    public void showShareDialog(ShareDataEntity entity, List<SimpleUserInfo> friendList, SingleCallback<Void> callback) {

        boolean quickCheck = entity instanceof ShareStudyRecordData
                || entity instanceof ShareCalendarMoodData
                || entity instanceof ShareLearnTeamData;
        if(quickCheck) {
            // these types are sent right away, without the confirm dialog
            IMChatBottomPresenter presenter = new IMChatBottomPresenter();
            // One fresh presenter serves the whole chain, which starts at currentIndex;
            // sendToNextFriend resets that field to 0 only after a run completes.
            sendToNextFriend(entity, friendList, presenter, callback);
            return;
        }

        View childView = ViewUtils.inflate(R.layout.edit_form_base);
        EditFormBaseBinding binding = DataBindingUtil.bind(childView);
        // Without a binding, nothing is shown and the callback never runs.
        if(binding == null) return;
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.CUSTOM);
        builder.customView = childView;
        builder.setHorizontalMargin(22);
        BasicAlertDialog.AlertBuilder textBuilder = builder.setNegativeText(R.string.cancel);
        textBuilder.setPositiveText(R.string.confirm);
        // Confirming hands the same binding to sendToFriends so that it can read the typed
        // message.
        textBuilder.positiveListener = (alertDialog, which) -> sendToFriends(binding, entity, friendList, callback, alertDialog, which);
        BasicAlertDialog dialog = textBuilder.build();
        // The preview is filled only when there is a friend; with an empty list the dialog still
        // opens blank, and confirming sends nothing.
        if (!CommonUtils.isEmpty(friendList)) {
            SimpleUserInfo target = friendList.get(0);
            ImageLoader.loadAvatar(target.getAvatar(), binding.friendAvatar);
            binding.nicknameText.setText(target.getNickName());
            ShareDataType dataType = entity.getShareDataType();
            // The author avatar shows only for FEED shares; the topic tag starts hidden and is
            // shown again only in the 5 to 8 branch, for TOPIC.
            binding.authorAvatar.setVisibility(dataType != ShareDataType.FEED ? View.GONE : View.VISIBLE);
            binding.topicTag.setVisibility(View.GONE);
            // branches follow the declaration order of ShareDataType
            switch (dataType.ordinal()) {
                case 0:
                    ImageLoader.loadCircleBitmap(6, binding.coverImage, dataType.getShareCover(entity));
                    ItemCommonFeedEntity feedData = ((ShareItemFeedData) entity).getItemFeedData();
                    // An anonymous community feed shows a plain circle instead of the author's
                    // avatar.
                    if (feedData.isCommunityFeed() && feedData.getCommunityInfo().isAnonymous()) {
                        binding.authorAvatar.setImageResource(R.drawable.bg_circle_solid_t10);
                    }
                    else {
                        ImageLoader.loadAvatar(feedData.getUserInfo().getAvatar(), binding.authorAvatar);
                    }
                    break;
                case 1:
                    // This type's cover is loaded as an avatar, while the other listed branches
                    // load it with loadCircleBitmap.
                    ImageLoader.loadAvatar(dataType.getShareCover(entity), binding.coverImage);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    binding.topicTag.setVisibility(dataType == ShareDataType.TOPIC ? View.VISIBLE : View.GONE);
                    ImageLoader.loadCircleBitmap(6, binding.coverImage, dataType.getShareCover(entity));
                    break;
                case 11:
                    ImageLoader.loadCircleBitmap(6, binding.coverImage, dataType.getShareCover(entity));
                    break;
                default:
                    break;
            }

            // Title and subtitle come from the share type and are hidden when empty, and each
            // visibility change is reported to VdsAgent.
            String shareTitle = dataType.getShareTitle(entity);
            binding.titleText.setText(shareTitle);
            int titleVisibility = TextUtils.isEmpty(shareTitle) ? View.GONE : View.VISIBLE;
            binding.titleText.setVisibility(titleVisibility);
            VdsAgent.onSetViewVisibility(binding.titleText, titleVisibility);

            String subTitle = dataType.getShareSubTitle(entity);
            binding.subTitleText.setText(subTitle);
            int subTitleVisibility = TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE;
            binding.subTitleText.setVisibility(subTitleVisibility);
            VdsAgent.onSetViewVisibility(binding.subTitleText, subTitleVisibility);
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
        // layoutRoot can be null, and then the dialog does not react to the keyboard.
        RelativeLayout root = dialog.layoutRoot;
        if(root != null) {
            KeyboardLayoutListener listener = new KeyboardLayoutListener(root);
            listener.listeners.add(new ShareLayoutOffsetListener(this, root));
        }
    }

    /**
     * Runs on confirm. The dialog closes first; then, only if there is a friend and a callback,
     * the share card goes to the first friend through IMChatBottomPresenter, with ImManager's
     * onMessageSent as its send callback.
     */
    public void sendToFriends(EditFormBaseBinding binding, ShareDataEntity entity, List<SimpleUserInfo> friendList,
                       SingleCallback<Void> callback, BasicAlertDialog alertDialog, BasicAlertDialog.ButtonType type) {
        alertDialog.dismiss();
        Editable inputText = binding.inputEdit.getText();
        if (!CommonUtils.isEmpty(friendList) && callback != null) {
            // only the first selected friend receives the share
            SimpleUserInfo target = friendList.get(0);
            ChatWithData data = new ChatWithData(1, 0, target, IMBusinessExtra.singleChat);

            ImManager imManager = ImManager.Holder.INSTANCE;
            Pair pair = entity.getShareDataType().getShareToFriendIMData(entity);
            new IMChatBottomPresenter().handleSendItemCustomMessage(pair, data, imManager::onMessageSent);
            // A non-empty typed message is sent as a separate text message after the card.
            if (inputText != null && !TextUtils.isEmpty(inputText.toString())) {
                String content = inputText.toString();
                String chatWithId = data.getUserInfo().getUid();
                SimpleUserInfo selfInfo = SessionUtils.getUserInfo();

                ItemChatMessageData.Builder builder = new ItemChatMessageData.Builder();
                // The message id is a fresh UUID, and its status depends on whether the network is
                // available when the message is built.
                builder.messageId(UUID.randomUUID().toString())
                        .content(content)
                        .chatWith(chatWithId)
                        .from(selfInfo.getUid())
                        .to(chatWithId)
                        .status(!NetworkUtils.isNetworkAvailable() ? 3 : 4)
                        .chatType(data.getChatType())
                        .messageType(2);
                PhotonIMMessage sendMessage = builder.build().get(2, data.getBusinessExtra());
                // The message is posted on LiveEventBus under the event class's simple name before
                // it is sent; the callback runs when sendMessage2 reports back, whatever the
                // result.
                LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class)
                        .post(new SendItemMessageEvent(sendMessage, data.getUserInfo()));
                ImManager.Holder.INSTANCE.sendMessage2(sendMessage, false, success -> callback.accept(null));
            }
            else {
                // With no text, the callback runs right away, without waiting for the card send to
                // finish.
                callback.accept(null);
            }
            // Feed tracking applies only to FEED shares, while AppUtils.trackShare below runs for
            // every type.
            if (entity.getShareDataType() == ShareDataType.FEED) {
                // tracking
                TrackEvent.FEED_SHARE.traceWithPage();
                BrowseTracker.share.track(entity.getPosition(), Collections.singletonList(entity.getId()));
            }
            AppUtils.trackShare(entity.getId(), entity.getShareDataType().type, "station");
        }
    }


    /**
     * Index of the next friend to send to in {@link #sendToNextFriend}.
     */
    public int currentIndex = 0;


    /**
     * Sends the share to the friends one after another, moving on after each successful send.
     * @param entity    share data
     * @param targets   friends to send to
     * @param presenter sends the IM messages
     * @param callback  called once every friend has been sent to
     */
    public final void sendToNextFriend(ShareDataEntity entity, List<SimpleUserInfo> targets,
                                  IMChatBottomPresenter presenter, SingleCallback<Void> callback) {
        // The method recurses from each send callback. With three targets, indices 0, 1 and 2 are
        // sent, then index 3 meets the size check, the callback runs and currentIndex resets to 0.
        // A failed send ends the chain: currentIndex stays where it stopped and no callback runs.
        // An empty list or a null callback sends nothing.
        if (!CommonUtils.isEmpty(targets) && callback != null) {
            if (currentIndex >= targets.size()) {
                callback.accept(null);
                currentIndex = 0;
                return;
            }
            SimpleUserInfo target = targets.get(currentIndex);
            ChatWithData data = new ChatWithData(1, 0, target, IMBusinessExtra.singleChat);
            // a local image is sent as a plain image message
            String localImageUrl = entity.getLocalImageUrl();
            // A local image URL takes precedence: the image itself is sent instead of the type's
            // custom message.
            if (!TextUtils.isEmpty(localImageUrl)) {
                presenter.handleSendItemImageMessage(Collections.singletonList(localImageUrl), data, success -> {
                    boolean isSuccess = success != null && success;
                    if (isSuccess) {
                        currentIndex++;
                        sendToNextFriend(entity, targets, presenter, callback);
                    }
                    // One toast is shown for each friend, after the recursive call for the next
                    // friend has returned.
                    ToastUtils.show(isSuccess ? R.string.share_to_friend_success : R.string.share_to_friend_failure);
                });
                return;
            }

            // Other content goes out as the custom message pair that the share type builds.
            Pair pair = entity.getShareDataType().getShareToFriendIMData(entity);
            presenter.handleSendItemCustomMessage(pair, data, success -> {
                boolean isSuccess = success != null && success;
                if (isSuccess) {
                    currentIndex++;
                    sendToNextFriend(entity, targets, presenter, callback);
                }
                ToastUtils.show(isSuccess ? R.string.share_to_friend_success : R.string.share_to_friend_failure);
            });
        }
    }

}
