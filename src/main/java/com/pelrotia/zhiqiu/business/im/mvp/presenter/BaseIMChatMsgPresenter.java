/*
 * Keeps a chat page's message list, held in a ModelAdapter, in step with the local PhotonIM
 * database and with live LiveEventBus events. History is read a page at a time on a background
 * task, with a server sync when a subclass allows it. Each message then gets its sender info
 * fetched one after another, and the page is inserted at the top of the adapter. Sent and received
 * messages arrive as events and are appended at the bottom. The paging fields anchorMsgId,
 * endTimeStamp, canLoadMoreRecord, msgIndex, messageDataList and lastMessage are shared between
 * the load steps, so one history load must finish before the next starts. The class also drives
 * the paper-ball follow card, voice playback and the image preview list, and leaves several
 * default hooks for subclasses to override.
 */
package com.pelrotia.zhiqiu.business.im.mvp.presenter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.PhotonIMSession;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.EnterMsgSource;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.IllegalImageMsgEvent;
import com.pelrotia.zhiqiu.business.im.entity.ItemChatMessageData;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.im.entity.PaperBallFollowStatus;
import com.pelrotia.zhiqiu.business.im.entity.ReceiveItemMessageEvent;
import com.pelrotia.zhiqiu.business.im.entity.SendItemMessageEvent;
import com.pelrotia.zhiqiu.business.im.entity.UpdateItemMessageEvent;
import com.pelrotia.zhiqiu.business.im.helper.IMMsgModelCreator;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemAudioMessageModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemIMChatTipModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemImageMessageModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemTextMessageModel;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.ChatBallInfoEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.preview.entity.PhotoPreviewBean;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.network.NetworkUtils;
import app.list.presenter.BasePresenter;
import app.im.chat.session.ImManager;
import app.im.chat.session.PaperBallSessionManager;
import app.im.chat.cell.ChatMessageCell;
import app.im.chat.cell.PaperBallFollowController;
import app.im.plan.TogetherChatView;
import app.core.SingleCallback;
import app.core.CdnDomainSource;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.ThreadUtils;
import app.util.UiUtils;
import app.common.util.AppUtils;
import app.common.misc.SessionUtils;
import app.support.text.TextChecks;
import app.json.GsonUtils;
import app.list.ModelAdapter;
import app.databinding2.StudyRoomBinding3;
import app.media.url.BucketType;
import app.media.url.BucketUrlResolver;
import app.media.url.MediaFormat2;
import app.recycler.ListItem;
import media.audio.EventDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseIMChatMsgPresenter<V extends TogetherChatView> extends BasePresenter<V> {

    /**
     * Key in a message's extra map; startPlayMessageAudio sets it to "yes", and
     * showAudioUnPlayRedPoint shows the red dot while it is absent or empty.
     */
    public static final String KEY_PLAY_STATUS = "playStatus";
    /**
     * Page size sent with a pull-to-refresh load; a page smaller than this also sets
     * needAppendFirstChatTime. Load counts are clamped to the range 50 to 200 elsewhere, so a page
     * can be larger than this.
     */
    public static final int REQUEST_HISTORY_CHAT_COUNT = 50;

    /**
     * Backs the chat RecyclerView; index 0 is the top, where older history is inserted, and live
     * messages go to the end.
     */
    public final ModelAdapter adapter = new ModelAdapter();
    /**
     * 拉取历史消息的锚点，为空时从最新消息开始拉取
     */
    public String anchorMsgId = "";
    /**
     * Upper time bound for the server sync: 0 means the current time; -1 is set once a load
     * returns nothing and stops further syncs; otherwise it is the oldest loaded message's time
     * minus 1.
     */
    public long endTimeStamp;

    /**
     * The chat partner; set by loadChatWithUserInfo or setUserInfo. Receiving messages and
     * pull-to-refresh both do nothing while it is null.
     */
    public SimpleUserInfo userInfo;

    /**
     * Cleared once a load leaves anchorMsgId empty, after which pull-to-refresh only dismisses the
     * spinner.
     */
    public boolean canLoadMoreRecord = true;
    public PhotonIMMessage receiveMessage;
    /**
     * Collects one ItemFullMessageData per history message, newest first, while
     * appendHistoryMessage walks the page; it is cleared at the start of each page.
     */
    public final List<ItemFullMessageData> messageDataList = new ArrayList<>();
    /**
     * Countdown cursor into the current history page, from its last index down to -1, where the
     * page is bound to the adapter.
     */
    public int msgIndex;
    /**
     * True when the page was smaller than REQUEST_HISTORY_CHAT_COUNT; the oldest message of such a
     * page is then paired with a null previous message.
     */
    public boolean needAppendFirstChatTime;
    // 上一条消息，用于判断是否显示时间
    public PhotonIMMessage lastMessage;
    /**
     * 聊天页面是否可见
     */
    public boolean pageVisible = true;

    /**
     * Stays null until bindPickUpBallInfoModel runs with a ball; while it is null,
     * updateBallInfoCardButtonStatus does nothing.
     */
    public PaperBallFollowController ballInfoModel;
    public boolean shouldHideBallCard = true;
    // 当前聊天的业务类型
    public IMBusinessExtra businessExtra = IMBusinessExtra.singleChat;

    /**
     * Builds the follow controller for the paper-ball card and fills the card from the ball
     * entity, the cached session extra and the ball's expiry time. The card's follow button text
     * comes from the "followStatus" entry stored in the session extra. That value is trusted only
     * when it names the current ball.
     */
    public void bindPickUpBallInfoModel(View viewHolder, ChatBallInfoEntity ballInfo, SimpleUserInfo userInfo,
                                        EnterMsgSource msgSource) {
        // Without a ball, no controller is created and ballInfoModel keeps whatever it held
        // before.
        if (ballInfo == null) return;
        ballInfoModel = new PaperBallFollowController(viewHolder);
        ballInfoModel.setPresenter(this);
        ballInfoModel.onSucceedCallback = aVoid -> {
            // 回调后处理成已关注成员
            ballInfo.setRelation(3);
            ballInfo.setFollowEachOtherByBall(true);
            // From here on the chat counts as a single chat, which changes canShowAvatar and the
            // business-tag filter applied to received messages.
            businessExtra = IMBusinessExtra.singleChat;
            PaperBallSessionManager.fetchInstance().updatePaperSessionCacheByPaperBall(ballInfo.getBallInfo().getId());
            // 设置视图为不可见
            viewHolder.setVisibility(View.GONE);
            // 刷新页面展示
            if (view != null) {
                view.updateUiForFollowByBall(businessExtra);
            }
            // Rebinds every cell, because cells built before the follow may depend on the old
            // businessExtra.
            adapter.notifyDataSetChanged();
        };
        // A failed follow only asks the view to hide the ball tip; the relation and businessExtra
        // stay unchanged.
        ballInfoModel.onFailCallback = aVoid -> {
            if (view == null) return;
            view.onBallTipHidden();
        };

        if (ballInfoModel.viewHolder != null) {
            StudyRoomBinding3 binding = (StudyRoomBinding3) ballInfoModel.viewHolder.binding;
            MyPaperBallEntity.ListBean ball = ballInfo.getBallInfo();
            // 提示文案
            binding.hintText.setText(ViewUtils.format(R.string.notApplyText, ball.getParentLabel().getName()));
            // The hint is shown only when the current user owns the ball.
            binding.hintText.setVisibility(UiUtils.isCurrentUser(ball.getUid()) ? View.VISIBLE : View.GONE);
            // The left box appears only when the page was entered from a paper-ball source and the
            // two users do not yet follow each other through the ball.
            binding.leftBox.setVisibility((msgSource == EnterMsgSource.PAPER_BALL || msgSource == EnterMsgSource.PAPER_BALL_RESPOND)
                    && !ballInfo.isFollowEachOtherByBall() ? View.VISIBLE : View.GONE);
            // 填充标签
            AppUtils.setChildLabels(binding.flowLayout, null, ball.getChildLabels(), true);
            // 关注按钮，立即申请点击
            ViewUtils.setClickListener(binding.primaryText, v -> PaperBallFollowController.onFollowClick(userInfo, ballInfo, v));
            // 缓存的本地数据
            PhotonIMSession session = PhotonIMDatabase.getInstance().findSession(1, userInfo.getUid());
            // A missing session yields an empty map, so the status below falls back to NONE.
            Map<String, String> extra = session == null ? new HashMap<>() : ViewUtils.toMap(session.extra);
            String currentPaperBallCache = ballInfo.getBallInfo().getId();
            PaperBallFollowStatus followStatus;
            if (!ViewUtils.isNotEmpty(extra)) {
                followStatus = PaperBallFollowStatus.NONE;
            } else {
                String pair = extra.get("followStatus");
                if (TextUtils.isEmpty(pair)) {
                    followStatus = PaperBallFollowStatus.NONE;
                } else {
                    // 存储的值格式为 {id}and{状态值}
                    String[] pairArray = pair.split("and");
                    // For example, "b42and2" splits into ["b42", "2"]; if the current ball id is
                    // "b42", the status becomes PaperBallFollowStatus.of(2). A stored id from
                    // another ball, or a value with no "and", gives NONE.
                    boolean isCurrentBall = pairArray.length >= 2 && TextUtils.equals(currentPaperBallCache, pairArray[0]);
                    followStatus = isCurrentBall ? PaperBallFollowStatus.of(ViewUtils.parseInt(pairArray[1])) : PaperBallFollowStatus.NONE;
                }
            }
            ballInfoModel.followStatus = followStatus;
            binding.durationText.setText(ballInfoModel.followStatus.buttonText);
            // The controller receives the same extra map and session, so a click can update the
            // cached status it was read from.
            ViewUtils.setClickListener(binding.durationText, v -> ballInfoModel.onPaperBallClick(userInfo, ballInfo, binding, ball, extra, session, v));
            // 右侧信息
            binding.rightBox.setVisibility(View.VISIBLE);
            // 纸球倒计时
            long endTime = ballInfo.getBallInfo().getExpirationTime();
            // The expiration time is in seconds, so it is scaled to milliseconds to compare with
            // the clock.
            long endTimeMills = endTime * 1000;
            long duration = endTimeMills - System.currentTimeMillis();
            // More than 24 hours (86,400,000 ms) left shows the remaining time once and fades the
            // card after 3 seconds. Otherwise a ticking countdown starts. For example, 2 hours
            // left gives 7,200,000 ms, so the countdown branch runs with 7,200 seconds.
            if (duration > (24 * 60 * 60 * 1000)) {
                binding.secondaryText.setText(ViewUtils.format(R.string.ballValidateDate, DateUtils2.formatTimeLeft(endTimeMills, System.currentTimeMillis())));
                // 3秒后渐隐
                ThreadUtils.postDelayedWithDelay(() -> ballInfoModel.animateHide(binding), 3000L);
            } else {
                // This branch works in seconds: the expiration time minus the current time divided
                // by 1000.
                String durationText = DateUtils2.formatDurationHmsPlain(endTime - System.currentTimeMillis() / 1000);
                binding.secondaryText.setText(ViewUtils.format(R.string.ballValidateDate, durationText));
                binding.timeView.start(0L, l -> PaperBallFollowController.updateCountdown(endTime, binding, l));
            }
        }
    }

    /**
     * Stops only voice cells whose SVGA animation is running, leaving idle cells untouched.
     */
    public void stopAudioWhenPagePause() {
        for (ListItem listItem : adapter.models) {
            if (listItem instanceof ItemAudioMessageModel) {
                ItemAudioMessageModel model = (ItemAudioMessageModel) listItem;
                SVGAImageView svgaImageView = model.getSVGAImageView();
                if (svgaImageView != null && svgaImageView.isAnimating()) {
                    model.stopAudioWhenPagePause();
                }
            }
        }
    }

    /** The voice cells' playback-end listeners leave the shared EventDispatcher with the page. */
    @Override
    public void destroy() {
        super.destroy();
        for (ListItem listItem : adapter.models) {
            if (listItem instanceof ItemAudioMessageModel) {
                EventDispatcher.getInstance().listeners.remove(((ItemAudioMessageModel) listItem).playbackEndListener);
            }
        }
    }

    /**
     * Hook checked by handleReceiveItemMessage after its own filters; true drops the message
     * before it is shown. The base returns false.
     */
    public boolean interceptMessage(PhotonIMMessage message) {
        return false;
    }

    public PhotonIMMessage getLastMessage() {
        return lastMessage;
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Finds custom messages whose share payload lists the current user among its users. The
     * database query runs on a background task, and the filtering runs in the result callback.
     * Bodies that are not custom, and payloads that Gson cannot parse, are skipped. extraKey is
     * passed in the argument slot that the history load uses for anchorMsgId.
     */
    public void loadAtSelfMessage(int loadCount, String extraKey, ChatWithData dataInfo, SingleCallback<List<PhotonIMMessage>> callback) {
        ViewUtils.runAsyncWithResult(() -> PhotonIMDatabase.getInstance()
                .findMessageListByExtraKV(dataInfo.getChatType(), dataInfo.chatWith(), 0, 0, extraKey, true, loadCount,
                        filterKeyValue()==null ? dataInfo.getExtraTag() : filterKeyValue().first,
                        filterKeyValue()==null ? dataInfo.getExtraTag() : filterKeyValue().second), list -> {
            List<PhotonIMMessage> sessions = new ArrayList<>();
            for (PhotonIMMessage message : list) {
                if(!(message.body instanceof PhotonIMCustomBody)) continue;
                String bodyData = new String(((PhotonIMCustomBody) message.body).data);
                CustomShareMessageData shareMessageData = GsonUtils.fromJson(bodyData, CustomShareMessageData.class);
                if (shareMessageData == null) {
                    continue;
                }
                String uids = shareMessageData.getContent();
                List<SimpleUserInfo> infos = AppUtils.parseUserInfoList(uids);
                SimpleUserInfo myUserInfo = SessionUtils.getUserInfo();
                // Matching depends on SimpleUserInfo equality between the parsed entries and the
                // session user.
                if (infos.contains(myUserInfo)) {
                    sessions.add(message);
                }
            }
            callback.accept(sessions);
        });
    }

    /**
     * Hook: when true, an empty local page falls back to syncHistoryMessagesFromServer; the base
     * ends history at the first empty page.
     */
    public boolean loadHistoryFromServer() {
        return false;
    }

    /**
     * Hook: null makes both database queries use the ChatWithData extra tag as both key and value
     * of the extra filter.
     */
    public Pair<String, String> filterKeyValue() {
        return null;
    }

    /**
     * Hook applied to each loaded page before the anchor is taken, so the next anchor comes from
     * the first message that survives the filter.
     */
    public List<PhotonIMMessage> filter(List<PhotonIMMessage> messages) {
        return messages;
    }

    public String getShowChatTimestamp(PhotonIMMessage currentMessage, PhotonIMMessage nextMessage) {
        // Returns an empty string when the gap is too small, so callers can treat empty as "no
        // time label".
        if (!shouldShowTimestampMessage(currentMessage, nextMessage)) return "";
        return DateUtils2.formatSmartTime(currentMessage.time);
    }

    /**
     * On the first load of a chat with no history, it replaces the whole list with the top tip and
     * does not call the callback. On load-more it only reports 0 new messages.
     */
    private void addTopIMChatTipModel(boolean isLoadMore, SingleCallback<Integer> loadFinishCallback) {
        if (isLoadMore) {
            if (loadFinishCallback != null) loadFinishCallback.accept(0);
            return;
        }
        adapter.clear();
        adapter.addModel(new ItemIMChatTipModel(ItemIMChatTipModel.TipType.TOP_TIP).setPresenter(this));
    }

    /**
     * Detects a list that holds only a placeholder, such as the top tip or a text block. For
     * example, [TOP_TIP] returns true and is cleared before the first real message; [TOP_TIP,
     * text] returns false.
     */
    private boolean checkShouldClearAllModel() {
        boolean containsBottomModel = false;
        boolean containsTopTipModel = false;

        for (Object object : adapter.models) {
            if (object instanceof TextBlockItem) {
                containsBottomModel = true;
            } else if (object instanceof ItemIMChatTipModel && ((ItemIMChatTipModel) object).getTipType() == ItemIMChatTipModel.TipType.TOP_TIP) {
                containsTopTipModel = true;
            }
        }
        return (containsBottomModel || containsTopTipModel) && adapter.getItemCount() == 1;
    }

    /**
     * A label is shown for channel messages, for the newest message, or when the neighbouring
     * message is more than 30 minutes (1,800,000 ms) away. Messages at 10:00 and 10:20 share one
     * label; 10:00 and 10:31 do not.
     */
    private boolean shouldShowTimestampMessage(PhotonIMMessage currentMessage, PhotonIMMessage nextMessage) {
        if (isDiscordMessage(currentMessage)) return true;
        if (nextMessage == null) return true;
        return !(Math.abs(nextMessage.time - currentMessage.time) <= 30 * 60 * 1000L);
    }

    /**
     * Hook: the channel id that server-synced messages must carry in "discordChannel" when
     * shouldFilterByChannelId is true.
     */
    public String getTargetChannelId() {
        return "";
    }

    public boolean shouldFilterByChannelId() {
        return false;
    }

    /**
     * Hook called after a custom message is handled, with its raw data, its type and the adapter
     * index; the base ignores it.
     */
    public void discordServerCustomMessage(byte[] bytes, CustomMessageType type, int selectedIndex) {

    }

    public boolean isDiscordMessage(PhotonIMMessage message) {
        return message != null && message.extra.containsKey("discordChannel");
    }

    /**
     * Runs synchronously inside the background task of loadHistoryChatMessage. It requests one
     * page ending at endTimeStamp from the server and, when channel filtering is on, keeps only
     * messages of the target channel.
     */
    private List<PhotonIMMessage> syncHistoryMessagesFromServer(ChatWithData data, SingleCallback<Integer> unReadCallback, SingleCallback<Integer> waitNotifyCb) {
        // A negative bound means a previous load already found the end, so no request is made.
        if (endTimeStamp < 0) return new ArrayList<>();
        int unReadCount = data.getUnReadCount();
        // Clamps the request size, so 10 unread asks for 50, 120 asks for 120 and 500 asks for
        // 200.
        unReadCount = Math.max(Math.min(unReadCount, 200), 50);
        List<PhotonIMMessage> messageList = ViewUtils.copyList(PhotonIMDatabase.getInstance()
                .syncHistoryMessagesFromServer(data.getChatType(), data.chatWith(), anchorMsgId,
                        unReadCount, 0, endTimeStamp == 0 ? System.currentTimeMillis() : endTimeStamp).syncMsgList);
        if (ViewUtils.isEmpty(messageList)) return messageList;
        if (!shouldFilterByChannelId()) return messageList;
        List<PhotonIMMessage> realList = new ArrayList<>();
        for (PhotonIMMessage message : messageList) {
            Map<String, String> extraMap = ViewUtils.toMap(message.extra);
            String channelId = extraMap.get("discordChannel");
            if (!TextUtils.equals(channelId, getTargetChannelId())) continue;
            realList.add(message);
        }
        // When no message matches the channel, the sync continues from the oldest message of this
        // page and returns the next matching messages.
        if (ViewUtils.isEmpty(realList)) {
            PhotonIMMessage oldest = messageList.get(0);
            // Moving the anchor and the time bound just before the oldest message makes the
            // recursive call fetch the next older page. The recursion stops at an empty page or a
            // page with a match.
            anchorMsgId = ViewUtils.encodeCursor(oldest.id);
            endTimeStamp = oldest.time - 1;
            return syncHistoryMessagesFromServer(data, unReadCallback, waitNotifyCb);
        }
        return realList;
    }

    /**
     * Binds the adapter and the pull-to-refresh listener. chatTab picks the top padding and is
     * also passed on as the chat type for history loads.
     */
    public void initChatMsgRecyclerView(CommonRecyclerView recyclerView, int chatTab, IMBusinessExtra businessExtra) {
        this.businessExtra = businessExtra;
        // 设置可以刷新，不可以加载更多
        recyclerView.setCanRefresh(true);
        recyclerView.setCanLoadMore(false);
        // chatTab 为 1 时顶部留出间距
        recyclerView.setRecyclerPadding(0, UiUtils.dpToPx(chatTab == 1 ? 20.0F : 0.0F), 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshListener(() -> {
            // Reads the field at pull time, so a pull before the partner's info has loaded does
            // nothing.
            SimpleUserInfo userInfo = this.userInfo;
            if (userInfo == null) return;
            loadMoreHistoryChatRecord(chatTab, userInfo, businessExtra);
        });
    }

    public void registerEventObserver() {
        // Observers are tied to this presenter as the lifecycle owner, so the three handlers stop
        // with it.
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class)
                .observe(this, this::handleSendItemMessage);
        LiveEventBus.get(UpdateItemMessageEvent.class.getSimpleName(), UpdateItemMessageEvent.class)
                .observe(this, event -> {
                    PhotonIMMessage message = event.getItemMessage();
                    handleUpdateItemMessageStatus(message);
                });
        LiveEventBus.get(ReceiveItemMessageEvent.class.getSimpleName(), ReceiveItemMessageEvent.class)
                .observe(this, this::handleReceiveItemMessage);
    }

    /**
     * Smooth-scrolls to every cell whose message id matches; view must be attached here.
     */
    public void scrollToSomeMessage(PhotonIMMessage message) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem<?> item = adapter.getItem(i);
            if (!(item instanceof ChatMessageCell)) continue;
            ChatMessageCell cell = (ChatMessageCell) item;
            PhotonIMMessage currentMessage = cell.getItemMessage();
            if (!currentMessage.id.equals(message.id)) continue;
            scrollToPositionFixedDuration(i, view.getRecyclerView().getRecyclerView());
        }
    }

    /**
     * 带动画效果的滚动到指定位置<br>
     * 注意dy 为目标条目的位置
     */
    public void scrollToPositionFixedDuration(final int dy, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int count = 50;
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int distance = Math.abs(dy - (adapter.models.size() - 1 == dy ? firstVisibleItemPosition : lastVisibleItemPosition));
        float milliseconds = distance > count ? 5f : 10f;
        LinearSmoothScroller stopAtItemSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // densityDpi is pixels per inch, so this returns the time per pixel that adds up
                // to the chosen milliseconds per inch.
                return milliseconds / displayMetrics.densityDpi;
            }
        };
        stopAtItemSmoothScroller.setTargetPosition(dy);
        layoutManager.startSmoothScroll(stopAtItemSmoothScroller);
    }

    /**
     * Only the first cell with that id is updated, and only that position is rebound.
     * setFromUpdate marks the rebind as a status refresh.
     */
    private void handleUpdateItemMessageStatus(PhotonIMMessage message) {
        for (int i = 0; i < adapter.models.size(); i++) {
            ListItem<?> item = (ListItem<?>) adapter.models.get(i);
            if (!(item instanceof ChatMessageCell)) continue;
            ChatMessageCell cell = (ChatMessageCell) item;
            if (!cell.isTheSameCell(message.id)) continue;
            cell.setFromUpdate(true);
            cell.getItemMessage().status = message.status;
            adapter.notifyItemChanged(i);
            return;
        }
    }

    private void handleSendItemMessage(SendItemMessageEvent event) {
        PhotonIMMessage message = event.getItemMessage();
        // In a channel chat the sent message is shown as from the current user, not from the
        // event's target user.
        SimpleUserInfo targetUser = businessExtra == IMBusinessExtra.discordChannel ? SessionUtils.getUserInfo() : event.getToUser();
        // A type-1 message sent to someone other than this page's partner belongs to another chat
        // and is ignored.
        if (message.chatType == 1 && !userInfo.getUid().equals(message.to)) {
            return;
        }
        // Sets lastMessage to the current bottom cell, so the new message's time label is decided
        // against it.
        processLastMessageWhenReceiveOrSend();
        ItemFullMessageData messageData = new ItemFullMessageData(targetUser, message, getLastMessage());
        attachItemNewMessage(messageData, false, false);
        view.scrollToChatPageBottom(true);
    }

    /**
     * 接收IM推送消息-选择性过滤处理
     * 1.如果不是当前聊天session的消息，return <br>
     * 2.如果不是当前聊天对象发来的单聊消息，return<br>
     * 3.业务层判断是否拦截消息，拦截则 return<br>
     * 4.获取发送者用户信息 <br>
     * 5.attach frontend model<br>
     * 6.UI to bottom
     */
    private void handleReceiveItemMessage(ReceiveItemMessageEvent event) {
        PhotonIMMessage message = event.getItemMessage();
        if (userInfo == null) return;
        // Type-2 messages never show on this activity; attachItemNewMessage repeats the same
        // check.
        if (view.getCurrentActivity() instanceof IMChatMsgActivity && message.chatType == 2)
            return;
        // Channel chats skip the sender check, because their messages come from many users.
        if (message.chatType == 1 && !userInfo.getUid().equals(message.from) && businessExtra != IMBusinessExtra.discordChannel)
            return;
        /*要么包含当前业务标记，要么来自服务端消息*/
        boolean notContains = !ViewUtils.toMap(message.extra).containsKey(businessExtra.name()) && !fromServerMsg(message);
        if (notContains) return;
        // 业务逻辑层处理
        if (interceptMessage(message)) {
            return;
        }
        // The field is read by updateCurrentMessageReadStatus to clear the unread count.
        this.receiveMessage = message;
        // The sender's info is fetched before the cell is built, so the message appears only when
        // that callback runs.
        PaperBallSessionManager.fetchInstance().fetchUserInfo(message.chatType, message.from, sender -> {
            processLastMessageWhenReceiveOrSend();
            ItemFullMessageData messageData = new ItemFullMessageData(sender, message, getLastMessage());
            attachItemNewMessage(messageData, true, false);
            updateCurrentMessageReadStatus();
            if (view == null) return;
            view.scrollToChatPageBottom(true);
            // Run again after the append, so lastMessage now points at the newly added bottom
            // cell.
            processLastMessageWhenReceiveOrSend();
        });
    }

    /**
     * 加载更多历史消息
     *
     * @param userInfo 当前与之聊天的人-用户信息
     */
    public void loadMoreHistoryChatRecord(int chatType, SimpleUserInfo userInfo, IMBusinessExtra businessExtra) {
        if (!canLoadMoreRecord) {
            view.dismissSwipeRefreshLayout(0);
            return;
        }
        loadHistoryChatMessage(true, new ChatWithData(chatType, REQUEST_HISTORY_CHAT_COUNT, userInfo, businessExtra), unReadCount -> view.dismissSwipeRefreshLayout(unReadCount));
    }

    /**
     * Same load with no initial-load callback.
     */
    public void loadHistoryChatMessage(boolean isAppend, ChatWithData dataInfo, SingleCallback<Integer> waitScrollCallback) {
        loadHistoryChatMessage(isAppend, dataInfo, waitScrollCallback, null);
    }

    /**
     * The database read runs on a background task and the page is bound in the result callback. A
     * non-append load first resets the anchor, so it starts from the newest message. The page's
     * first element is then the oldest, and it becomes the next anchor and time bound. For
     * example, a page of 30 messages sets the anchor to the first message's cursor and
     * endTimeStamp to its time minus 1. The next pull that finds nothing sets canLoadMoreRecord to
     * false.
     */
    public void loadHistoryChatMessage(boolean isAppend, ChatWithData dataInfo, SingleCallback<Integer> scrollCallback, SingleCallback<Integer> waitNotifyCb) {
        if (!isAppend) anchorMsgId = "";
        ViewUtils.runAsyncWithResult(() -> {
            PhotonIMDatabase photonIMDatabase = PhotonIMDatabase.getInstance();
            int count = dataInfo.getUnReadCount();
            count = Math.max(Math.min(count, 200), 50);
            List<PhotonIMMessage> messages = photonIMDatabase.findMessageListByExtraKV(dataInfo.getChatType(),
                    dataInfo.chatWith(), 0, 0, anchorMsgId, true, count,
                    filterKeyValue()==null ? dataInfo.getExtraTag() : filterKeyValue().first,
                    filterKeyValue()==null ? dataInfo.getExtraTag() : filterKeyValue().second);
            boolean shouldSyncFromServer = ViewUtils.isEmpty(messages) && loadHistoryFromServer();
            // 如果本地没有消息，且允许从服务端加载，则从服务端同步
            return shouldSyncFromServer ? syncHistoryMessagesFromServer(dataInfo, scrollCallback, waitNotifyCb) : messages;
        }, messages -> {
            List<PhotonIMMessage> realChatList = filter(messages);
            boolean isFinish = ViewUtils.isEmpty(realChatList);
            anchorMsgId = ViewUtils.isEmpty(realChatList) ? "" : ViewUtils.encodeCursor(realChatList.get(0).id);
            this.endTimeStamp = isFinish ? -1 : realChatList.get(0).time - 1;
            this.canLoadMoreRecord = !TextUtils.isEmpty(anchorMsgId);
            // An empty result for a type-1 chat shows the top tip only in a single chat; other
            // business types just report 0. For other chat types, the empty list goes on to
            // startBindHistoryMessageModel, which reports 0 through the callbacks below.
            if (isFinish && dataInfo.getChatType() == 1) {
                if (dataInfo.getBusinessExtra() == IMBusinessExtra.singleChat) {
                    addTopIMChatTipModel(isAppend, scrollCallback);
                } else {
                    if (scrollCallback != null) scrollCallback.accept(0);
                }
                return;
            }
            startBindHistoryMessageModel(isAppend, dataInfo, realChatList, aVoid -> {
                // A load-more reports the page size through scrollCallback, and an initial load
                // reports it through waitNotifyCb.
                if (isAppend && scrollCallback != null) scrollCallback.accept(isFinish ? 0 : ViewUtils.copyList(realChatList).size());
                else if (!isAppend && waitNotifyCb != null) waitNotifyCb.accept(isFinish ? 0 : ViewUtils.copyList(realChatList).size());
            });
        });
    }

    /**
     * Resets the per-page state and starts the step-by-step walk; an empty page completes at once
     * with a null result.
     */
    private void startBindHistoryMessageModel(boolean isAppend, ChatWithData dataInfo, List<PhotonIMMessage> messageList, SingleCallback<Boolean> callback) {
        if (ViewUtils.isEmpty(messageList)) {
            callback.accept(null);
            return;
        }

        this.needAppendFirstChatTime = messageList.size() < REQUEST_HISTORY_CHAT_COUNT;
        this.msgIndex = messageList.size() - 1;
        messageDataList.clear();
        appendHistoryMessage(isAppend, dataInfo, messageList, callback);
    }

    /**
     * Recurses once for each message through the sender-info callback, from the newest message
     * (last index) down to the oldest. The page is bound only after every sender has arrived. On
     * an initial load the callback runs only when a view is attached, after scrolling to the
     * bottom. A load-more passes true and leaves the scroll position to the caller.
     */
    private void appendHistoryMessage(boolean isAppend, ChatWithData dataInfo, List<PhotonIMMessage> messageList, SingleCallback<Boolean> callback) {
        if (msgIndex < 0) {
            bindHistoryMessageToPage(messageDataList);
            // 判断是否为主动刷新加载记录
            if (!isAppend) {
                if (view != null) {
                    view.scrollToChatPageBottom(false);
                    callback.accept(false);
                }
            } else {
                // 加载更多记录
                callback.accept(true);
            }
            return;
        }

        PhotonIMMessage message = messageList.get(msgIndex);
        if (msgIndex == 0) {
            // Each message is paired with the next older one for its time label. The oldest
            // message gets null only when the page was short; otherwise it is paired with itself.
            setLastMessage(needAppendFirstChatTime ? null : message);
        } else {
            setLastMessage(messageList.get(msgIndex - 1));
        }
        PaperBallSessionManager.fetchInstance().fetchUserInfo(dataInfo.getChatType(), message.from, sender -> {
            messageDataList.add(new ItemFullMessageData(sender, message, getLastMessage()));
            msgIndex--;
            appendHistoryMessage(isAppend, dataInfo, messageList, callback);
        });
    }

    /**
     * 绑定历史消息到页面-使其能够显示在UI层
     */
    private void bindHistoryMessageToPage(List<ItemFullMessageData> messageDataList) {
        for (ItemFullMessageData messageData : messageDataList) {
            boolean shouldInsertFirst = true;
            attachItemNewMessage(messageData, !messageData.getCurrentMessage().from.equals(SessionUtils.getUid2()), shouldInsertFirst);
        }
    }

    /**
     * Hook for a long press on a message; the base does nothing.
     */
    public void handleLongClickItemMessage(ItemFullMessageData messageData) {
    }

    /**
     * 加载聊天对象的用户信息，成功后缓存到 {@link #userInfo}
     */
    public void loadChatWithUserInfo(String chatWithUid, int unReadCount) {
        // A null result tells the view and keeps any previously stored partner.
        PaperBallSessionManager.fetchInstance().queryUserInfo(NetworkUtils.isNetworkConnected(), unReadCount, chatWithUid, userInfo -> {
            if (view == null) return;
            if (userInfo == null) {
                view.loadChatWithUserDataFinish(null);
                return;
            }
            this.userInfo = userInfo;
            view.loadChatWithUserDataFinish(userInfo);
        });
    }

    @SuppressLint("SwitchIntDef")
    public void attachItemNewMessage(ItemFullMessageData messageData, boolean isReceiveMsg, boolean needInsertFirst) {
        PhotonIMMessage message = messageData.getCurrentMessage();
        if (message == null) return;
        if (view == null) return;
        if (view.getCurrentActivity() instanceof IMChatMsgActivity && message.chatType == 2)
            return;
        // chatType 为 3 时按自定义消息处理
        if (message.chatType == 3) {
            PhotonIMCustomBody body = (PhotonIMCustomBody) message.body;
            CustomMessageType type = CustomMessageType.get(body.arg1);
            if (type == null) return;
            updateBallInfoCardButtonStatus(isReceiveMsg, needInsertFirst, type, body, message.chatWith);
            // The index handed to the hook is 0 for history and otherwise the current last
            // position.
            discordServerCustomMessage(body.data, type, needInsertFirst ? 0 : adapter.getItemCount() - 1);
            return;
        }
        handleNoticeWhenReceiveMsg(message, isReceiveMsg);
        if (checkShouldClearAllModel()) adapter.clear();
        // 消息类型：2 文本，4 语音，3 图片，1 自定义
        switch (messageData.getCurrentMessage().messageType) {
            case 2:
                addItemTextMessageModel(messageData, isReceiveMsg, needInsertFirst);
                break;
            case 4:
                addItemAudioMessageModel(messageData, isReceiveMsg, needInsertFirst);
                break;
            case 3:
                addItemImageMessageModel(messageData, isReceiveMsg, needInsertFirst);
                break;
            case 1:
                PhotonIMCustomBody body = (PhotonIMCustomBody) message.body;
                CustomMessageType type = CustomMessageType.get(body.arg1);
                // Custom messages of an unknown type are dropped without a cell.
                if (type == null) return;
                updateBallInfoCardButtonStatus(isReceiveMsg, needInsertFirst, type, body, message.chatWith);
                ChatMessageCell cardModel = type.generateItemCustomModel(messageData, isReceiveMsg, this);
                // 是否插入最顶上
                if (cardModel != null) {
                    adapter.insertModel(needInsertFirst ? 0 : adapter.getItemCount(), cardModel);
                }
                // Computed after the insert, so for a live message this is the new card's
                // position.
                discordServerCustomMessage(body.data, type, needInsertFirst ? 0 : adapter.getItemCount() - 1);
                break;
            default:
                addItemNotSupportMessageModel(messageData, isReceiveMsg, needInsertFirst);
                break;
        }
    }

    /**
     * 收到消息时，更新纸球卡片上的关注按钮状态
     */
    private void updateBallInfoCardButtonStatus(boolean isReceiveMsg, boolean needInsertFirst, CustomMessageType type, PhotonIMCustomBody body, String chatWithUid) {
        // Only received messages change the card, and only once a follow controller exists. A body
        // that is not JSON leaves object null, which only the ordinal-29 branch needs.
        if (!(isReceiveMsg && ballInfoModel != null)) return;
        String bodyData = new String(body.data);
        JSONObject object = null;
        try {
            object = new JSONObject(bodyData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (type.ordinal()) {
            case 11:
                // History messages of this type are skipped, so only a live message switches the
                // card's status.
                if (needInsertFirst) return;
                ballInfoModel.updateFollowStatus(PaperBallFollowStatus.RECEIVE_REQUEST, chatWithUid);
                break;
            case 29:
                if (object == null) return;
                // Both fields are read from the body; optInt yields 0 and optString an empty
                // string when a field is missing.
                int state = object.optInt("type");
                String fromUid = object.optString("uid");
                ballInfoModel.updateFollowStatus(PaperBallFollowStatus.of(state), fromUid);
            break;
            default:
                break;
        }
    }

    private void handleNoticeWhenReceiveMsg(PhotonIMMessage message, boolean isReceiveMsg) {
        // Only received messages that carry an extra map are checked.
        if (!ViewUtils.isNotEmpty(message.extra) || !isReceiveMsg) return;
        try {
            Map<String, String> extra = message.extra;
            // A matching message gets the system notice text and is written back to the database;
            // any exception is printed and the message is still shown.
            if (ViewUtils.parseInt(extra.get("type"), 0) == 101) {
                message.notic = ViewUtils.getString(R.string.systemMessagePromote);
                PhotonIMDatabase.getInstance().updateMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addItemTextMessageModel(ItemFullMessageData messageData, boolean isReceiveMsg, boolean needInsertFirst) {
        // All three builders create the model through IMMsgModelCreator, give it this presenter
        // and insert it at 0 or at the end.
        ItemTextMessageModel itemTextMessageModel = IMMsgModelCreator.getInstance().createMessageModel(ItemTextMessageModel.class, messageData, isReceiveMsg, this);
        itemTextMessageModel.setPresenter(this);
        adapter.insertModel(needInsertFirst ? 0 : adapter.getItemCount(), itemTextMessageModel);
    }

    private void addItemImageMessageModel(ItemFullMessageData messageData, boolean isReceiveMsg, boolean needInsertFirst) {
        ItemImageMessageModel itemImageMessageModel = IMMsgModelCreator.getInstance().createMessageModel(ItemImageMessageModel.class, messageData, isReceiveMsg, this);
        itemImageMessageModel.setPresenter(this);
        adapter.insertModel(needInsertFirst ? 0 : adapter.getItemCount(), itemImageMessageModel);
    }

    private void addItemAudioMessageModel(ItemFullMessageData messageData, boolean isReceiveMsg, boolean needInsertFirst) {
        ItemAudioMessageModel itemAudioMessageModel = IMMsgModelCreator.getInstance().createMessageModel(ItemAudioMessageModel.class, messageData, isReceiveMsg, this);
        itemAudioMessageModel.setPresenter(this);
        adapter.insertModel(needInsertFirst ? 0 : adapter.getItemCount(), itemAudioMessageModel);
        PhotonIMAudioBody body = (PhotonIMAudioBody) messageData.getCurrentMessage().body;
        String url = body.url;
        if (!TextUtils.isEmpty(url)) {
            // Starts fetching the audio URL right after the cell is inserted, with no callback for
            // the result.
            ImManager.fetchInstance().fetchImAudioUrl(url, null);
        }
    }

    /**
     * 不支持的消息类型，以提示文本展示
     */
    private void addItemNotSupportMessageModel(ItemFullMessageData messageData, boolean isReceiveMsg, boolean needInsertFirst) {
        // Unsupported messages sent by the current user are dropped. Received ones are replaced by
        // a notice message shown as a received text cell.
        if (!isReceiveMsg) return;
        PhotonIMMessage currentMessage = ImManager.fetchInstance().createNoticeMessage(messageData.getCurrentMessage());
        ItemFullMessageData notice = new ItemFullMessageData(messageData.getUserInfo(), currentMessage, lastMessage);
        addItemTextMessageModel(notice, true, needInsertFirst);
    }

    public FragmentActivity getCurrentActivity() {
        return view.getCurrentActivity();
    }

    /**
     * Clears both the on-screen list and that chat's stored messages.
     */
    public void clearAllChatMessage(int chatType, String chatWith) {
        this.adapter.clear();
        PhotonIMDatabase.getInstance().clearMessage(chatType, chatWith);
    }

    public void changeAudioPlayStatus(final SVGAImageView svgaImageView, final PhotonIMMessage photonIMMessage, boolean isReceiveMsg) {
        // 未在播放时开始播放，否则停止播放动画
        if (!svgaImageView.isAnimating() && !isReceiveMsg) {
            // 将 adapter 中的所有 ItemAudioMessageModel 的 SVGAImageView 停止动画
            List<?> recyclerItems = adapter.models;
            for (Object item : recyclerItems) {
                if (item instanceof ItemAudioMessageModel) {
                    ItemAudioMessageModel audioItem = (ItemAudioMessageModel) item;
                    SVGAImageView itemSvgaImageView = audioItem.getSVGAImageView();
                    stopAnimationDrawable(itemSvgaImageView);
                }
            }
            svgaImageView.startAnimation();
            startPlayMessageAudio(photonIMMessage);
        } else {
            stopAnimationDrawable(svgaImageView);
        }

    }

    // 停止动画
    private void stopAnimationDrawable(SVGAImageView svgaImageView) {
        // The dispatcher is cleared only when an animation was actually running.
        if (svgaImageView == null || !svgaImageView.isAnimating()) return;
        svgaImageView.stopAnimation(svgaImageView.getClearsAfterStop());
        EventDispatcher.getInstance().clear();
    }

    /**
     * chatType 为 3 或发送者在服务端账号列表中时，视为服务端消息
     */
    private boolean fromServerMsg(PhotonIMMessage message) {
        return message.chatType == 3 || SessionUtils.isInAllowList(message.from);
    }

    /**
     * @return 是否显示红点，未记录播放状态时显示红点
     */
    public boolean showAudioUnPlayRedPoint(PhotonIMMessage message) {
        // A message with no extra map, or no play-status value, still counts as unplayed.
        Map<String, String> extra = message.extra;
        if (!ViewUtils.isNotEmpty(extra)) return true;
        return TextUtils.isEmpty(extra.get(KEY_PLAY_STATUS));
    }

    /**
     * 播放语音，并将语音标记为已播放
     */
    private void startPlayMessageAudio(PhotonIMMessage message) {
        // The flag goes into a copy of the extra map, which is attached to the message only once
        // playback has been dispatched.
        Map<String, String> map = ViewUtils.isNotEmpty(message.extra) ? new HashMap<>(message.extra) : new HashMap<>();
        map.put(KEY_PLAY_STATUS, "yes");
        String localUrl = ((PhotonIMAudioBody) message.body).url;
        String url = ViewUtils.extractUrl(localUrl);
        // A URL already extracted from the stored value is played at once. Otherwise a relative
        // path is resolved against the CDN domain in the IM bucket, and the fetched result is
        // played in the callback.
        if (TextChecks.isNotBlank(url)) {
            EventDispatcher.getInstance().dispatch(url);
            message.extra = map;
            PhotonIMDatabase.getInstance().updateMessage(message);
            return;
        }
        String requestUrl = localUrl;
        if (!ViewUtils.isAbsoluteUrl(localUrl)) {
            BucketUrlResolver resolver = new BucketUrlResolver(MediaFormat2.AUDIO);
            resolver.baseUrlProvider = new CdnDomainSource();
            requestUrl = resolver.buildUrl(localUrl, BucketType.IM);
        }
        ImManager.fetchInstance().fetchImAudioUrl(requestUrl, result -> {
            EventDispatcher.getInstance().dispatch(result);
            message.extra = map;
            PhotonIMDatabase.getInstance().updateMessage(message);
        });
    }

    /**
     * Builds preview beans from every image cell, in adapter order. Each bean's rectangle is taken
     * from the laid-out view at position selectImage. When that position has no view, no beans are
     * added. Absolute URLs are converted to the L format.
     */
    public List<PhotoPreviewBean> processPreviewData(int selectImage) {
        List<PhotoPreviewBean> dataList = new ArrayList<>();
        if (view == null || view.getRecyclerView() == null) return dataList;
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getRecyclerView().getRecyclerView().getLayoutManager();
        if (layoutManager == null) return dataList;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem<?> item = adapter.getItem(i);
            if (!(item instanceof ItemImageMessageModel)) continue;
            View childAt = layoutManager.findViewByPosition(selectImage);
            if (childAt == null) continue;
            Rect childRect = new Rect();
            childAt.getGlobalVisibleRect(childRect);
            ItemImageMessageModel model = (ItemImageMessageModel) item;
            PhotonIMMessage itemMessage = model.getItemMessage();
            PhotonIMImageBody body = (PhotonIMImageBody) itemMessage.body;
            String url = getChatImageUrl(body);
            if (ViewUtils.isAbsoluteUrl(url)) {
                url = SessionUtils.translateWith(url, BucketType.IM, MediaFormat2.L);
            }
            PhotoPreviewBean previewBean = new PhotoPreviewBean("", url, childRect);
            dataList.add(previewBean);
        }
        return dataList;
    }

    /**
     * Prefers the local file, then the remote URL, then the thumbnail; with none set, an empty
     * path is translated.
     */
    public String getChatImageUrl(PhotonIMImageBody body) {
        String url;
        if (!TextUtils.isEmpty(body.localFile)) {
            url = body.localFile;
        } else if (!TextUtils.isEmpty(body.url)) {
            url = body.url;
        } else if (!TextUtils.isEmpty(body.thumbUrl)) {
            url = body.thumbUrl;
        } else {
            url = "";
        }
        return getChatImageUrl(url);
    }

    public String getChatImageUrl(String urlCopy) {
        // Absolute URLs pass through unchanged; relative paths are translated into the IM bucket.
        if (ViewUtils.isAbsoluteUrl(urlCopy)) {
            return urlCopy;
        }
        return SessionUtils.translate(urlCopy, BucketType.IM);
    }

    /**
     * Both sides go through the same L-format translation before comparing, so a local path and a
     * remote form of the same image can match. An empty list or no match gives 0.
     */
    public int getCurrentPreviewSelectPosition(List<PhotoPreviewBean> previewData, String url) {
        if (ViewUtils.isEmpty(previewData)) return 0;
        for (int i = 0; i < previewData.size(); i++) {
            PhotoPreviewBean previewBean = previewData.get(i);
            String originUrl = SessionUtils.translateWith(previewBean.getUrl(), BucketType.IM, MediaFormat2.L);
            String targetUrl = SessionUtils.translateWith(url, BucketType.IM, MediaFormat2.L);
            if (TextUtils.equals(originUrl, targetUrl)) {
                return i;
            }
        }
        return 0;
    }

    public void setUserInfo(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Only the first cell with that id is removed from the list and deleted through ImManager.
     */
    public void handleLongClickDeleteItemMessage(PhotonIMMessage message) {
        for (int i = 0; i < adapter.models.size(); i++) {
            ListItem<?> item = (ListItem<?>) adapter.models.get(i);
            if (!(item instanceof ChatMessageCell)) continue;
            ChatMessageCell cell = (ChatMessageCell) item;
            if (cell.getItemMessage() == null) continue;
            if (!cell.getItemMessage().id.equals(message.id)) continue;
            adapter.remove(cell);
            PhotonIMMessage deleteMessage = cell.getItemMessage();
            ImManager.fetchInstance().deleteMessage2(deleteMessage);
            return;
        }
    }

    public void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
    }

    /**
     * pageVisible and receiveMessage are read when the background task runs, not when it is
     * queued. The session's unread count is reset to 0 only while the page is visible.
     */
    public void updateCurrentMessageReadStatus() {
        if (receiveMessage == null) return;
        ViewUtils.runAsync(() -> {
            if (!pageVisible) return;
            PhotonIMMessage receiveMessage = this.receiveMessage;
            PhotonIMDatabase.getInstance().updateSessionUnreadCount(receiveMessage.chatType, receiveMessage.chatWith, 0);
        });
    }

    public void setLastMessage(PhotonIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    private void processLastMessageWhenReceiveOrSend() {
        // When the bottom item is not a message cell, such as a tip, lastMessage keeps its
        // previous value.
        if (adapter.getItemCount() == 0) return;
        ListItem item = (ListItem) adapter.models.get(adapter.getItemCount() - 1);
        if (!(item instanceof ChatMessageCell)) return;
        ChatMessageCell cell = (ChatMessageCell) item;
        setLastMessage(cell.getItemMessage());
    }

    /**
     * 将违规图片消息替换为事件中给出的图片地址
     */
    public void updateIllegalImageMsg(IllegalImageMsgEvent event) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem item = adapter.getItem(i);
            if (!(item instanceof ItemImageMessageModel)) continue;
            ItemImageMessageModel model = (ItemImageMessageModel) item;
            PhotonIMMessage itemMessage = model.getItemMessage();
            if (!TextUtils.equals(itemMessage.id, event.getId())) continue;
            PhotonIMImageBody body = (PhotonIMImageBody) itemMessage.body;
            body.localFile = "";
            body.url = event.getUrl();
            PhotonIMDatabase.getInstance().updateMessage(itemMessage);
            model.setItemMessage(itemMessage);
            model.setFromUpdate(false);
            adapter.notifyItemChanged(i);
            return;
        }
    }

    public boolean isShouldHideBallCard() {
        return shouldHideBallCard;
    }

    public void setShouldHideBallCard(boolean shouldHideBallCard) {
        this.shouldHideBallCard = shouldHideBallCard;
    }

    public boolean canShowAvatar() {
        // Without a view, only single chats show avatars; with a view, paper-ball chats ask the
        // view about the users' relation, and every other type shows them.
        if (view == null) return businessExtra == IMBusinessExtra.singleChat;
        // 纸球聊天时根据双方关系决定是否显示头像
        if (businessExtra == IMBusinessExtra.paperBallChat) {
            return view.checkThrowBallUserRelation();
        }
        return true;
    }

    /**
     * Stores the ball's prologue as a local text message from the ball owner to the current user,
     * under a random id, so it appears in history. chatWith is set to the current user's own uid.
     */
    public void saveBallPrologueMessage(ChatBallInfoEntity ballInfo) {
        String selfUid = SessionUtils.getUserInfo().getUid();
        ItemChatMessageData.Builder builder = new ItemChatMessageData.Builder();
        builder.messageId(UUID.randomUUID().toString())
                .content(ballInfo.getBallInfo().getPrologue())
                .chatWith(selfUid)
                .from(ballInfo.getBallInfo().getUid())
                .to(selfUid)
                .status(4)
                .chatType(1)
                .messageType(2);
        IMBusinessExtra extra = IMBusinessExtra.paperBallChat;
        // setValue is called on the shared paperBallChat constant itself, so the ball id stays on
        // it for later readers.
        extra.setValue(ballInfo.getBallInfo().getId());
        PhotonIMMessage message = builder.build().get(2, extra);
        PhotonIMDatabase.getInstance().saveMessage(message);
        // Copies the message's extra map onto the session, so the session carries the same
        // business tag.
        PhotonIMDatabase.getInstance().updateSessionExtra(message.chatType, message.chatWith, message.extra);
    }
}
