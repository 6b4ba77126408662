/*
 * Base list cell for one chat message. It holds the PhotonIM message, whether it is drawn on the
 * receiving side, the peer's user info and a preformatted time label, and it offers bind helpers
 * that subclasses call with their own views. The bind helpers set the visibility of the avatars,
 * nickname, timestamps, notice bar and send-status widgets from those fields and from the
 * presenter, and each visibility change is passed to VdsAgent right after setVisibility. Peer info
 * comes from toUser when it is complete, otherwise from PaperBallSessionManager's cache or the
 * network through a callback. Long-press and resend actions open BottomDialogs, and their buttons
 * dismiss the dialog before running the callback.
 */
package app.im.chat.cell;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.im.entity.CustomNoticeExtraType;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.ThreeTextBinding7;
import app.im.chat.session.ImManager;
import app.im.chat.session.PaperBallSessionManager;
import app.image.ImageLoader;
import app.list.presenter.PresenterModel;
import app.media.url.MediaFormat2;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.config.dialog.Dialogs;
import app.network.NetworkUtils;

import java.util.Arrays;

/**
 * The presenter decides whether avatars are shown and supplies the current activity. The
 * no-argument constructor leaves itemMessage null, and most bind helpers read it, so it must be
 * set through setItemMessage before binding.
 */
public abstract class ChatMessageCell<Presenter extends BaseIMChatMsgPresenter, VH extends ListItem.Holder> extends PresenterModel<Presenter, VH> {

    public PhotonIMMessage itemMessage;
    /**
     * True places the message on the peer (left) side, and the constructor forces it true for
     * channel messages.
     */
    public boolean isReceive;

    public SimpleUserInfo toUser;

    /**
     * 是否来自更新
     */
    public boolean fromUpdate;

    /**
     * 当前消息展示的时间
     */
    public String showChatTimestamp;

    public ChatMessageCell() {
    }

    /**
     * itemMessage is assigned before isReceive because isDiscordMessage reads it. In the opposite
     * order the check would see null and never force the receiving side.
     */
    public ChatMessageCell(boolean isReceive, PhotonIMMessage item, SimpleUserInfo toUser, String showChatTimestamp) {
        this.itemMessage = item;
        // 社区频道的消息视为接收方
        this.isReceive = isReceive || isDiscordMessage();
        this.toUser = toUser;
        this.showChatTimestamp = showChatTimestamp;
    }

    /**
     * 是否是社区频道的消息
     */
    public boolean isDiscordMessage() {
        // Only the presence of the discordChannel key in extra matters, not its value.
        return itemMessage != null && itemMessage.extra.containsKey("discordChannel");
    }

    /**
     * Avatar and nickname arrive asynchronously from the session manager, but both click listeners
     * are installed at once, so taps open the sender's profile even before the info loads.
     */
    public void bindUserInfo(ImageView avatar, TextView name) {
        PaperBallSessionManager.InstanceHolder.INSTANCE.fetchUserInfo(itemMessage.chatType, itemMessage.from, userInfo -> {
            ImageLoader.loadAvatar(userInfo.getAvatar(), avatar, MediaFormat2.S);
            name.setText(userInfo.getNickName());
        });

        ViewUtils.setClickListeners(Arrays.asList(avatar, name), v -> {
            UserMainPageActivity.launch(itemMessage.from);
        });
    }

    /**
     * Avatars appear on one side only: the left for received messages, the right for sent ones,
     * and only when the presenter allows them.
     */
    public void bindCommonUserInfo(ImageView ivAvatarRight, ImageView ivAvatarLeft, TextView tvNickName, Space spaceLeftAvatar, Space spaceRightAvatar) {
        ivAvatarLeft.setVisibility((isReceive && presenter.canShowAvatar()) ? View.VISIBLE : View.GONE);
        ivAvatarRight.setVisibility((!isReceive && presenter.canShowAvatar()) ? View.VISIBLE : View.GONE);
        // 未展示头像时显示占位
        int leftSpaceVisibility = presenter.canShowAvatar() ? View.GONE : View.VISIBLE;
        spaceLeftAvatar.setVisibility(leftSpaceVisibility);
        VdsAgent.onSetViewVisibility(spaceLeftAvatar, leftSpaceVisibility);
        int rightSpaceVisibility = presenter.canShowAvatar() ? View.GONE : View.VISIBLE;
        spaceRightAvatar.setVisibility(rightSpaceVisibility);
        VdsAgent.onSetViewVisibility(spaceRightAvatar, rightSpaceVisibility);

        // The right avatar is always the logged-in user's and loads immediately, while the peer
        // data below may arrive later.
        SimpleUserInfo userInfo = SessionUtils.getUserInfo();
        ImageLoader.loadAvatar(userInfo.getAvatar(), ivAvatarRight);

        // The avatar click handlers and the nickname are set only inside this callback, so neither
        // avatar reacts to taps until the peer info arrives.
        getRealUserInfo(userInfo1 -> {
            // 对方头像
            ImageLoader.loadAvatar(userInfo1.getAvatar(), ivAvatarLeft);

            // 点击头像显示个人主页
            ViewUtils.setClickListener(ivAvatarRight, v -> {
                if (cannotAction()) {
                    return;
                }
                // The right avatar opens the logged-in user's own page, captured from the session
                // before the callback ran.
                UserMainPageActivity.launchWithCloseOption(userInfo.getUid(), true);
            });
            ViewUtils.setClickListener(ivAvatarLeft, v -> {
                if (cannotAction()) {
                    return;
                }
                UserMainPageActivity.launchWithCloseOption(userInfo1.getUid(), true);
            });

            // 昵称
            String nickName = isReceive ? userInfo1.getNickName() : userInfo.getNickName();
            // The nickname view is optional. Channel messages force it visible, while other
            // messages keep the visibility the layout already set. The label is aligned to the
            // bubble's side.
            if (tvNickName != null) {
                int nickNameVisibility = isDiscordMessage() ? View.VISIBLE : tvNickName.getVisibility();
                tvNickName.setVisibility(nickNameVisibility);
                VdsAgent.onSetViewVisibility(tvNickName, nickNameVisibility);
                tvNickName.setText(ViewUtils.nullToEmpty(nickName));
                // This cast requires the nickname view's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvNickName.getLayoutParams();
                params.gravity = isReceive ? Gravity.START : Gravity.END;
                tvNickName.setLayoutParams(params);
            }
        });
    }

    /**
     * Profile taps are ignored in teenager mode or when the account's isBand flag is set.
     */
    private boolean cannotAction() {
        AppConfigCache configCache = SessionUtils.getConfig().getAppConfigCache();
        boolean isBand = configCache.getAccountInfo().isBand();
        return configCache.teenagerMode || isBand;
    }

    /**
     * toUser is used only when it has both a uid and an avatar. Otherwise the sender is looked up
     * by the message's chat type and from, either in the cache or over the network.
     */
    private void getRealUserInfo(SingleCallback<SimpleUserInfo> callback) {
        if (toUser != null && !TextUtils.isEmpty(toUser.getUid()) && !TextUtils.isEmpty(toUser.getAvatar())) {
            callback.accept(toUser);
        } else {
            PaperBallSessionManager.InstanceHolder.INSTANCE.fetchUserInfo(itemMessage.chatType, itemMessage.from, callback);
        }
    }

    /**
     * 显示时间戳
     */
    public void bindChatTimestamp(TextView tvChatTimestamp) {
        tvChatTimestamp.setText(ViewUtils.nullToEmpty(showChatTimestamp));
        // This condition and the one in bindDiscordTitleTimestamp complement each other. A
        // non-empty label shows in exactly one of them: here for ordinary messages, there for
        // channel messages. An empty label hides both.
        int visible = isDiscordMessage() || TextUtils.isEmpty(showChatTimestamp) ? View.GONE : View.VISIBLE;
        tvChatTimestamp.setVisibility(visible);
        VdsAgent.onSetViewVisibility(tvChatTimestamp, visible);
    }

    /**
     * 显示社区频道消息的时间戳
     */
    public void bindDiscordTitleTimestamp(TextView tvChatTimestamp) {
        tvChatTimestamp.setText(ViewUtils.nullToEmpty(showChatTimestamp));
        int visible = isDiscordMessage() && !TextUtils.isEmpty(showChatTimestamp) ? View.VISIBLE : View.GONE;
        tvChatTimestamp.setVisibility(visible);
        VdsAgent.onSetViewVisibility(tvChatTimestamp, visible);
    }

    /**
     * The notice bar shows notic as HTML whenever it is non-empty, except for received messages
     * whose sender is in the allow list.
     */
    public void bindSendFailNotice(LinearLayout llSendFailNotice, HtmlTextView htvNotice) {
        boolean needShow = !TextUtils.isEmpty(itemMessage.notic);
        if (SessionUtils.isInAllowList(itemMessage.from) && isReceive) {
            needShow = false;
        }
        int noticeVisibility = needShow ? View.VISIBLE : View.GONE;
        llSendFailNotice.setVisibility(noticeVisibility);
        VdsAgent.onSetViewVisibility(llSendFailNotice, noticeVisibility);

        htvNotice.setHtmlText(ViewUtils.nullToEmpty(itemMessage.notic));

        CustomNoticeExtraType type = CustomNoticeExtraType.of((String) ViewUtils.safeMap(itemMessage.extra).get("type"));
        TextView btn = (TextView) llSendFailNotice.findViewById(R.id.tv_btn_notice);
        // The action button is shown only for the uploadTips type, but tapping anywhere on the bar
        // runs the type's action.
        int btnVisibility = type == CustomNoticeExtraType.uploadTips ? View.VISIBLE : View.GONE;
        btn.setVisibility(btnVisibility);
        VdsAgent.onSetViewVisibility(btn, btnVisibility);
        ViewUtils.setClickListener(llSendFailNotice, v -> {
            // A null type, as returned by CustomNoticeExtraType.of, makes taps do nothing.
            if (type == null) {
                return;
            }
            // The cases match enum ordinal positions, so reordering the CustomNoticeExtraType
            // constants changes which action runs. Position 1 opens the chat activity's
            // more-actions dialog for toUser, and position 2 opens media selection.
            switch (type.ordinal()) {
                case 1:
                    FragmentActivity parent = presenter.getCurrentActivity();
                    if (parent instanceof IMChatMsgActivity) {
                        ((IMChatMsgActivity) parent).showMoreActionsDialog(toUser, false);
                    }
                    break;
                case 2:
                    MediaSelectContainerActivity.launch();
                    break;
                default:
                    break;
            }
        });
    }

    public void bindSendMessageStatus(LinearLayout ll, ProgressBar pb, ImageView ivRetry) {
        ll.setGravity(isReceive ? Gravity.START : Gravity.END);

        // The spinner shows only for a sent message with status 2 while the network is connected.
        // The retry icon shows for status 3, or for status 2 whenever the spinner is hidden.
        // Example: a sent status-2 message while offline gives needShow false, so retry is shown
        // instead of the spinner.
        boolean needShow = !isReceive && itemMessage.status == 2 && NetworkUtils.isConnected();
        int progressVisibility = needShow ? View.VISIBLE : View.GONE;
        pb.setVisibility(progressVisibility);
        VdsAgent.onSetViewVisibility(pb, progressVisibility);

        int status = itemMessage.status;
        ivRetry.setVisibility(!needShow && (status == 3 || status == 2) ? View.VISIBLE : View.GONE);
        // Retry first asks for confirmation, and only the confirm button reaches resendMessage.
        ivRetry.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showResendItemMessageDialog(presenter.getCurrentActivity(), confirm -> {
                resendMessage(pb, ivRetry, confirm);
            });
        });
    }

    /**
     * When offline, this only shows a toast and leaves both views as they are. Otherwise the
     * spinner replaces the retry icon before the message is handed to ImManager.
     */
    public void resendMessage(ProgressBar pb, ImageView ivRetry, Boolean b) {
        if (!ViewUtils.isNetworkAvailable(ViewUtils.appContext)) {
            ToastUtils.show(2131887022);
            return;
        }
        pb.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(pb, View.VISIBLE);
        ivRetry.setVisibility(View.GONE);
        ImManager.getInstance().resendMessage(itemMessage);
    }

    public PhotonIMMessage getItemMessage() {
        return itemMessage;
    }

    public void setItemMessage(PhotonIMMessage itemMessage) {
        this.itemMessage = itemMessage;
    }

    /**
     * 判断当前 msgId 是否和自己相同, 即用于判断是否是同一个 messageItem
     */
    public boolean isTheSameCell(String msgId) {
        // Returns false when no message is set; otherwise compares message ids.
        return itemMessage != null && itemMessage.id.equals(msgId);
    }

    /**
     * 显示长按消息的操作框
     */
    public void showLongClickActionSheet(Activity context, PhotonIMMessage adapterItem, Dialogs.ResultCallback<Boolean> callback) {
        View dialogView = UiUtils.inflate(R.layout.layout_long_click_action_sheet_dialog);
        ThreeTextBinding7 binding = DataBindingUtil.bind(dialogView);
        // Without a data binding for the inflated layout, the method returns before any dialog is
        // shown.
        if (binding == null) {
            return;
        }

        BottomDialog dialog = BottomDialog.createAndShow(context, dialogView);

        ViewUtils.setClickListener(binding.thirdText, v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onResult(true);
            }
        });

        // 仅文本消息可复制
        int copyVisibility = adapterItem.messageType == 2 ? View.VISIBLE : View.GONE;
        binding.secondText.setVisibility(copyVisibility);
        VdsAgent.onSetViewVisibility(binding.secondText, copyVisibility);
        ViewUtils.setClickListener(binding.secondText, v -> {
            dialog.dismiss();
            // The type is checked again before the cast to PhotonIMTextBody, so only text bodies
            // reach the clipboard.
            if (adapterItem.messageType != 2) {
                return;
            }
            ToastUtils.showText(ViewUtils.getString(2131886777));
            ViewUtils.copyToClipboard("item_chat", ((PhotonIMTextBody) (adapterItem.body)).content);
        });

        ViewUtils.setClickListener(binding.firstText, new DialogDismissCallback(dialog));
    }

    /**
     * 显示重新发送消息的确认框
     */
    public void showResendItemMessageDialog(Activity context, SingleCallback<Boolean> callback) {
        View dialogView = UiUtils.inflate(2131558960);

        BottomDialog dialog = BottomDialog.createAndShow(context, dialogView);

        // The left button dismisses and confirms with true. The right button only dismisses, so
        // the callback is never told about a cancel.
        dialogView.findViewById(R.id.tv_btn_left).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dialog.dismiss();

            if (callback != null) {
                callback.accept(true);
            }
        });

        dialogView.findViewById(R.id.tv_btn_right).setOnClickListener(new DismissClickListener(dialog));
    }

    public void setFromUpdate(boolean fromUpdate) {
        this.fromUpdate = fromUpdate;
    }
}
