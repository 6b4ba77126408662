package com.pelrotia.zhiqiu.business.discord.mvp.presenter;

import android.text.TextUtils;
import android.util.Pair;
import android.widget.LinearLayout;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordKickOutEvent;
import com.pelrotia.zhiqiu.business.discord.entity.SendDiscordImData;
import com.pelrotia.zhiqiu.business.discord.home.IMOperateSelectDialog;
import com.pelrotia.zhiqiu.business.discord.mvp.model.IMChatDiscordModel;
import com.pelrotia.zhiqiu.business.discord.mvp.model.IMChatDiscordTaskModel;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSubPageView;
import com.pelrotia.zhiqiu.business.im.api.NotifyServerDeleteGroupMsgApi;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.IllegalImageMsgEvent;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.common.misc.SessionUtils;
import app.im.chat.cell.ChatMessageCell;
import app.im.chat.session.PaperBallSessionManager;
import app.media.save.MediaSaver;
import app.core.SingleCallback;
import app.ui.feed.items.TextBlockItem;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.media.url.BucketType;
import app.list.ModelAdapter;

import app.recycler.BaseAdapter;
import app.recycler.ListItem;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDiscordIMPagePresenter extends BaseIMChatMsgPresenter<DiscordSubPageView> {

    public ChatWithData chatWithData;

    public int sessionUnreadCount;

    private boolean illegalImageObserved;

    /**
     * Each handler returns early unless the type is its own, so the call order does not matter.
     * The task handler uses only actionType, not the body.
     */
    @Override
    public void discordServerCustomMessage(byte[] bytes, CustomMessageType type, int actionType) {
        discordBanTargetUser(bytes, type);
        discordKickOutTargetUser(bytes, type);
        deleteTargetGroupModelByMessageId(bytes, type);
        discordCompleteInviteStatus(bytes, type);
        updateDiscordSendFirstMsgTaskStatus(type, actionType);
    }

    /**
     * 根据 actionType 更新 task 状态
     */
    private void updateDiscordSendFirstMsgTaskStatus(CustomMessageType type, int actionType) {

        if (type != CustomMessageType.CUSTOM_MESSAGE_DISCORD_TASK) {
            return;
        }

        // actionType is used as an adapter position here. It must be in range and the list must
        // hold more than one item.
        if (getAdapter().getItemCount() <= 1 || actionType < 0 || actionType >= getAdapter().getItemCount()) {
            return;
        }

        ListItem<?> listItem = getAdapter().getModel(actionType);
        if (!(listItem instanceof IMChatDiscordTaskModel)) {
            return;
        }

        getAdapter().notifyItemChanged(actionType);
    }

    private void discordCompleteInviteStatus(byte[] bytes, CustomMessageType type) {
        if (type != CustomMessageType.DISCORD_COMPLETE_INVITE) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String discordId = jsonObject.optString("discordId");
            String myUid = jsonObject.optString("uid");

            // Only the invite completed by the current user in the currently shown discord
            // refreshes the task row.
            if (!TextUtils.equals(discordId, view.getCurrentInfoEntity().getDiscordId()) || !TextUtils.equals(SessionUtils.getUid2(), myUid)) {
                return;
            }

            // Only the first task model is refreshed; the search stops there.
            for (int i = 0; i < getAdapter().getItemCount(); i++) {
                ListItem<?> listItem = getAdapter().getModel(i);
                if (listItem instanceof IMChatDiscordTaskModel) {
                    getAdapter().notifyItemChanged(i);
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知服务端删除非法消息
     * @param msgId 消息id
     */
    private void notifyServerDeleteImageIllegalMsg(String msgId) {
        // The request needs the current discord and channel ids from the view.
        if (view == null) {
            return;
        }
        NotifyServerDeleteGroupMsgApi api = NotifyServerDeleteGroupMsgApi.builder()
                .discordId(view.getCurrentInfoEntity().getDiscordId())
                .channelId(view.getCurrentChannelEntity().getChannelId())
                .msgId(msgId)
                .type(2)
                .build();
        RequestBuilder builder = RequestFactory.with(ViewUtils.appContext);
        builder.api(api);
        ((ApiRequest) builder).request(new ResponseCallback<ResponseData<Void>>() {
                    @Override
                    public void onSucceed(ResponseData<Void> response) {

                    }
                });

        // Local removal does not wait for the server response. Only the first cell with this id is
        // removed.
        int itemCount = getAdapter().getItemCount();
        for (int i = 0; i < itemCount; i++) {
            ListItem<?> listItem = getAdapter().getModel(i);
            if (!(listItem instanceof ChatMessageCell)) {
                continue;
            }
            if (((ChatMessageCell) listItem).getItemMessage().id.equals(msgId)) {
                getAdapter().removeModel(listItem);
                return;
            }
        }
    }

    /**
     * 长按消息弹出操作菜单
     */
    @Override
    public void handleLongClickItemMessage(ItemFullMessageData itemFullMessageData) {
        super.handleLongClickItemMessage(itemFullMessageData);
        IMOperateSelectDialog dialog = new IMOperateSelectDialog(itemFullMessageData, operateSelectType -> {
            switch (operateSelectType) {
                case SAVE_PIC:
                    downloadReal(itemFullMessageData.customShareMessageData().getImages(), 0, o -> ToastUtils.show("下载完成"));
                    break;
                case REPLY:
                    ((DiscordSubPageView) view).showKeyboardForReply(itemFullMessageData);
                    break;
                case COPY:
                    ViewUtils.copyToClipboard("discord", ViewUtils.getCopyContent(itemFullMessageData));
                    ToastUtils.show("已经复制到剪切板");
                    break;
                case DELETE:
                    notifyServerDeleteImageIllegalMsg(itemFullMessageData.getCurrentMessage().id);
                    break;
                case REPORT:
                    AppUtils.reportUser(((DiscordSubPageView) view).getCurrentActivity(), itemFullMessageData.getCurrentMessage().from);
                    break;
            }
        });

        dialog.show(view.getCurrentActivity().getSupportFragmentManager(), "ImOperateDialog");
    }

    /**
     * 下载图片逻辑
     * @param medias 待下载图片
     */
    private void downloadReal(List<ItemCommonFeedEntity.ItemMedia> medias, int index, SingleCallback<Void> singleCallback) {
        // Downloads run one at a time and the callback fires once after the last one. An empty
        // list fires it at once.
        if (index >= medias.size()) {
            singleCallback.accept(null);
            return;
        }

        ItemCommonFeedEntity.ItemMedia media = medias.get(index);
        // ViewUtils.useOriginalUrl decides between the original URL and the translated guid, both
        // in the IM bucket.
        String guid = ViewUtils.useOriginalUrl(media) ? ViewUtils.originalUrl(media.getGuid(), BucketType.IM) : SessionUtils.translate(media.getGuid(), BucketType.IM);
        ViewUtils.download(guid, s -> {
            MediaSaver.getInstance().saveImage(new File(s), true, null);
            // The next index starts only after this file has been handed to the saver, which keeps
            // the downloads in order.
            downloadReal(medias, index + 1, singleCallback);
        });
    }

    private void discordKickOutTargetUser(byte[] bytes, CustomMessageType type) {

        if (type != CustomMessageType.DISCORD_KICK_OUT_MSG) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String discordId = jsonObject.optString("discordId");
            String targetUid = jsonObject.optString("uid");
            // Posted without comparing against the current discord or user. Receivers get both ids
            // and decide.
            LiveEventBus.get(DiscordKickOutEvent.class.getSimpleName())
                    .post(new DiscordKickOutEvent(discordId, targetUid));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns an empty string, never null, while the view or its info entity is missing.
     */
    public String getDiscordId() {
        if (view == null) {
            return "";
        }

        if (view.getCurrentInfoEntity() == null) {
            return "";
        }

        return view.getCurrentInfoEntity().getDiscordId();
    }

    /**
     * 解析用户禁言 IM 消息
     * @param bytes 自定义消息body部分
     * @param type 自定义消息类型
     */
    private void discordBanTargetUser(byte[] bytes, CustomMessageType type) {

        if (type != CustomMessageType.DISCORD_BAN_MSG) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String discordId = jsonObject.optString("discordId");
            String targetUid = jsonObject.optString("uid");
            int banType = jsonObject.optInt("type");

            // The view is checked after parsing, so a malformed body still logs even when the page
            // is gone.
            if (view == null) {
                return;
            }

            view.updateTargetUserBanStatus(discordId, targetUid, banType);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 解析删除非法消息 IM 同步
     * @param bytes 自定义消息body部分
     * @param type 自定义消息类型
     */
    private void deleteTargetGroupModelByMessageId(byte[] bytes, CustomMessageType type) {
        if (type != CustomMessageType.DELETE_ILLEGAL_GROUP_MSG) {
            return;
        }

        BaseAdapter adapter = getAdapter();

        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String msgId = jsonObject.optString("msgId");

            int itemCount = adapter.getItemCount();
            for (int i = itemCount; i >= 0; i--) {
                ListItem<?> listItem = adapter.getModel(i);
                if (!(listItem instanceof IMChatDiscordModel)) {
                    continue;
                }

                // Removes only the first match found from the end; later duplicates with the same
                // id stay.
                if (TextUtils.equals(((IMChatDiscordModel) listItem).getItemMessage().id, msgId)) {
                    adapter.removeModel(listItem);
                    return;
                }
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean shouldFilterByChannelId() {
        return true;
    }

    @Override
    public boolean loadHistoryFromServer() {
        return true;
    }

    public void bindHeadAtModel(String firstMessageId) {
        loadAtSelfMessage(sessionUnreadCount, firstMessageId, chatWithData, messages -> {

            if (view == null) {
                return;
            }

            view.atMeView().setMessages(messages, this::scrollToSomeMessage);
        });
    }

    @Override
    public Pair<String, String> filterKeyValue() {
        // Key matches the "discordChannel" extra read in interceptMessage.
        return new Pair<>("discordChannel", view.getCurrentChannelEntity().getChannelId());
    }

    public void reset() {
        // chatWithData must be rebuilt first, because the unread lookup, the session registration
        // and the history load all read it.
        resetChatWith();
        sessionUnreadCount = PhotonIMDatabase.getInstance().getSessionUnreadCount(chatWithData.getChatType(), chatWithData.chatWith());

        getAdapter().clearModels();

        PaperBallSessionManager.InstanceHolder.INSTANCE.putChat(chatWithData);

        // Scrolling to unread reads the visible item positions, so it runs 100 ms after history is
        // loaded rather than at once.
        loadHistoryChatMessage(false, chatWithData, this::appendEndHintIfEmpty, count -> ThreadUtils.postDelayedWithDelay(() -> onHistoryLoadedScrollToUnread(count), 100L));

        if (!illegalImageObserved) {
            illegalImageObserved = true;
            LiveEventBus.get(IllegalImageMsgEvent.class.getSimpleName(), IllegalImageMsgEvent.class)
                    .observe(this, event -> {
                        // The image is first marked illegal in the list, then the server is told to
                        // delete it and the local cell is removed.
                        updateIllegalImageMsg(event);
                        notifyServerDeleteImageIllegalMsg(event.getId());
                    });
        }
    }

    @Override
    public String getTargetChannelId() {
        return view.getCurrentChannelEntity().getChannelId();
    }


    public void handleSendChatMessage(SendDiscordImData imData) {
        DiscordHelper.of().handleSendDiscordChatMessage(imData.convertCustomMessageData(view.getCurrentChannelEntity().getChannelGroupId(), view.getCurrentChannelEntity().getChannelId()), chatWithData);
    }


    public void resetChatWith() {
        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
        simpleUserInfo.setUid(view.getCurrentInfoEntity().getDiscordId());
        setUserInfo(simpleUserInfo);

        // The channel extra is set before ChatWithData is built, because the constructor receives
        // that same extra.
        IMBusinessExtra.discordChannel.setValue(view.getCurrentChannelEntity().getChannelId());

        chatWithData = new ChatWithData(2, 0, simpleUserInfo, IMBusinessExtra.discordChannel);
        chatWithData.setUnSendPush(true);
    }

    @Override
    public boolean interceptMessage(PhotonIMMessage message) {
        // Messages are held back until both the discord info and the channel are known.
        if (view.getCurrentInfoEntity() == null) {
            return true;
        }

        if (view.getCurrentChannelEntity() == null) {
            return true;
        }

        // Discord notices with chat type 3 return false before the discord-id and channel checks
        // below, so a different chatWith or channel does not reject them.
        if (message.chatType == 3 && discordCustomMsg(CustomMessageType.get(((PhotonIMCustomBody)message.body).arg1))) {
            return false;
        }

        if (!message.chatWith.equals(view.getCurrentInfoEntity().getDiscordId())) {
            return true;
        }

        if (!view.getCurrentChannelEntity().getChannelId().equals(message.getExtraValue("discordChannel"))) {
            return true;
        }

        return super.interceptMessage(message);
    }

    /**
     * discord 自定义消息类型辨别
     */
    private boolean discordCustomMsg(CustomMessageType customMessageType) {
        return customMessageType == CustomMessageType.DISCORD_BAN_MSG
                || customMessageType == CustomMessageType.DELETE_ILLEGAL_GROUP_MSG
                || customMessageType == CustomMessageType.DISCORD_KICK_OUT_MSG
                || customMessageType == CustomMessageType.DISCORD_COMPLETE_INVITE
                || customMessageType == CustomMessageType.DISCORD_DELETE_CHANNEL;
    }

    public void onHistoryLoadedScrollToUnread(Integer count) {
        int first = view.getRecyclerView().getFirstVisibleItemPosition();
        int last = view.getRecyclerView().findLastVisibleItemPosition(view.getRecyclerView().getRecyclerView().getLayoutManager());

        // The visible rows and one more are taken off the unread count. For example, unread 10
        // with first 3 and last 7 gives 10 - 4 - 1 = 5.
        sessionUnreadCount -= (last - first);
        sessionUnreadCount = sessionUnreadCount - 1;

        // Only when unread messages remain beyond the visible rows is the at-me header bound,
        // anchored on the first visible message.
        if (sessionUnreadCount > 0) {
            ListItem<?> listItem = getAdapter().getModel(first);
            if (listItem instanceof ChatMessageCell) {
                bindHeadAtModel(((ChatMessageCell) listItem).getItemMessage().id);
            }
        }

        appendEndHintIfEmpty(count);
    }

    /**
     * Only a count of zero or less appends the end hint. With 5 models it is added and notified at
     * position 5.
     */
    public void appendEndHintIfEmpty(Integer count) {
        if (count > 0) {
            return;
        }

        ModelAdapter adapter = getAdapter();
        TextBlockItem blockItem = new TextBlockItem();

        blockItem.subheading = ViewUtils.getString(R.string.loading_arrive_at_end);

        int size = adapter.models.size();
        adapter.models.add(blockItem);
        adapter.notifyItemInserted(size);
    }

    /**
     * Returns null, not an empty list, when nothing is prepared, the publish type is not COMMENT,
     * or there is no media.
     */
    public List<ItemCommonFeedEntity.ItemMedia> medias() {
        ItemPreparePublishData itemPreparePublishData = SessionUtils.getInstance().getPrepareCache().findValidDraft();
        if (itemPreparePublishData == null) {
            return null;
        }

        if (itemPreparePublishData.getPublishType() != PublishType.COMMENT) {
            return null;
        }

        List<ItemCommonFeedEntity.ItemMedia> medias = ViewUtils.getMedias(itemPreparePublishData);
        if (ViewUtils.isEmpty(medias)) {
            return null;
        }

        return medias;
    }

    public void onKeyboardStateChanged(boolean shown, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getRecyclerView().getLayoutParams();

        int outMargin = 0;
        // The extra margin is 80 dp with the keyboard shown and 150 dp when comment media is
        // pending. At density 3 with no media and height 600 the margin is 600 + 240 = 840 px.
        if (shown) {
            outMargin = 80;

            if (!ViewUtils.isEmpty(medias())) {
                outMargin = 150;
            }

            outMargin = ViewUtils.dp2px(outMargin);
        }

        // With the keyboard hidden the margin is just height.
        params.bottomMargin = height + outMargin;

        view.getRecyclerView().requestLayout();
        view.scrollToChatPageBottom(true);
    }
}
