/*
 * Shows a one-to-one chat with a target user, optionally tied to a paper ball. openChatByBall
 * fetches the ball info and chooses between paper-ball chat and single chat. It passes the target
 * id, the serialized ball data, the business type name and the source ordinal as intent extras;
 * launch passes only the target id. onCreate reads these extras, sets up the presenter's list and
 * observers, and requests the target's user info. loadChatWithUserDataFinish handles that info: it
 * builds the title bar, bottom bar and tool box, saves any prologue, then loads history. The
 * fields businessExtra, ballInfo, enterSource and bottomBar are shared between the lifecycle
 * methods and the TogetherChatView overrides.
 */
package com.pelrotia.zhiqiu.business.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.EnterMsgSource;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.IMToolBox;
import com.pelrotia.zhiqiu.business.im.entity.IllegalImageMsgEvent;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatBottomPresenter;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatMsgPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.ObtainBallInfoApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.ChatBallInfoEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

import app.helper.DialogManager;
import app.list.ModelAdapter;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.ApiResponseException;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.input.DragStatusListener;
import app.ui.dialog.BasicAlertDialog;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.json.GsonUtils;
import app.databinding2.AbstractChatBinding;
import app.databinding2.DragFlowBinding3;
import app.databinding2.LinearBinding3;
import app.im.chat.DeselectOnAnimEnd;
import app.im.chat.cell.IMChatBottomModel;
import app.im.plan.TogetherChatView;
import app.im.chat.session.PaperBallSessionManager;
import app.cache.entity.ImDataCache;
import app.common.misc.SessionUtils;
import app.common.misc.TrackEvent;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import app.common.util.AppUtils;

/**
 * 聊天页面
 */
public class IMChatMsgActivity extends BaseMVPActivity<IMChatMsgPresenter, AbstractChatBinding> implements TogetherChatView {

    /**
     * Derived in onCreate from the key_business_type extra, with the ball id (or an empty string
     * without ball data) stored on it as its value.
     */
    public IMBusinessExtra businessExtra;
    public EnterMsgSource enterSource;
    /**
     * Parsed from the key_business_data extra; each use below checks it for null first.
     */
    public ChatBallInfoEntity ballInfo;
    /**
     * Kept so that showBallLabelPopup returns early while a previous popup is still showing.
     */
    public PopupWindow ballPopup;

    /**
     * Stays null until loadChatWithUserDataFinish runs, which is why onActivityResult and
     * updateUiForFollowByBall check it.
     */
    public IMChatBottomModel bottomBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_chat_msg;
    }

    @Override
    public boolean hasKeyboard() {
        return true;
    }

    /**
     * Does nothing unless both ids are non-empty. On success it opens the chat with the ball data
     * attached; on failure it either discards the local session (error code 201) or falls back to
     * a plain chat through launch. Example: source PAPER_BALL_RESPOND with isFollowEachOtherByBall
     * true gives singleChat; the same source with false gives paperBallChat.
     */
    public static void openChatByBall(String targetUid, String ballId, EnterMsgSource source) {
        if (TextUtils.isEmpty(targetUid) || TextUtils.isEmpty(ballId)) {
            return;
        }
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.appOwner);
        ObtainBallInfoApi api = new ObtainBallInfoApi(ballId, targetUid);
        request.setApi(api);
        ((ApiRequest) request).request(new ResponseCallback() {

            @Override
            public void onSucceed(Object data) {
                ResponseData res = (ResponseData) data;
                // A null response or null payload ends here without opening any page.
                if (res == null || res.getData() == null) {
                    return;
                }
                ChatBallInfoEntity info = (ChatBallInfoEntity) res.getData();
                MyPaperBallEntity.ListBean ball = info.getBallInfo();
                // 仅在扔球入口进入且球不是自己的时保留开场白
                ball.setPrologue(source == EnterMsgSource.PAPER_BALL && !CommonUtils.isSelf(ball.getUid()) ? ball.getPrologue():"");
                // 已通过扔球互相关注或非扔球入口，按照单聊进入。否则按照扔球进入
                boolean followByBall = source == EnterMsgSource.PAPER_BALL || source == EnterMsgSource.PAPER_BALL_RESPOND;
                IMBusinessExtra extra = followByBall && !info.isFollowEachOtherByBall() ? IMBusinessExtra.paperBallChat : IMBusinessExtra.singleChat;
                // 携带目标用户与扔球数据
                Bundle bundle = new Bundle();
                bundle.putString("key_target_user_id", targetUid);
                // The whole entity is serialized, including the prologue just changed above;
                // onCreate parses it back into ChatBallInfoEntity.
                bundle.putString("key_business_data", GsonUtils.toJson(res.getData()));
                bundle.putString("key_business_type", extra.name());
                // The ordinal is turned back into a value by EnterMsgSource.of in onCreate, so
                // both sides depend on the same enum order.
                bundle.putInt("key_from_source", source.ordinal());
                ViewUtils.startActivityInternal(ViewUtils.appContext, bundle, IMChatMsgActivity.class);
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof ApiResponseException) {
                    ApiResponseException err = (ApiResponseException) e;
                    ResponseData res = (ResponseData) err.getData();
                    // Any other error code still opens a plain chat, as does a non-API exception.
                    if (res.getErrorCode() == 201) {
                        // 纸球已失效，清除本地会话
                        AppUtils.removeSession(targetUid);
                        AppUtils.clearChatHistory(targetUid);
                        ToastUtils.show(R.string.chat_throwout_has_invalid);
                    } else {
                        launch(targetUid);
                    }
                } else {
                    launch(targetUid);
                }
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public static void launch(String targetUserId) {
        if (TextUtils.isEmpty(targetUserId)) {
            return;
        }
        Bundle bundle = DialogManager.stringBundle("key_target_user_id", targetUserId);
        ViewUtils.startActivityInternal(ViewUtils.appContext, bundle, IMChatMsgActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetUserId = getIntent().getStringExtra("key_target_user_id");

        // 扔球会话数据
        String ballData = getIntent().getStringExtra("key_business_data");
        String businessType = getIntent().getStringExtra("key_business_type");
        // The extras are parsed before presenter setup because businessExtra is passed to the list
        // initialisation below.
        businessExtra = IMBusinessExtra.of(businessType);
        ballInfo = GsonUtils.fromJson(ballData, ChatBallInfoEntity.class);

        // 将 ballId 赋值给业务类型
        businessExtra.setValue(ballInfo == null ? "" : ballInfo.getBallInfo().getId());

        presenter.initChatMsgRecyclerView(binding.messageList, 1, businessExtra);

        presenter.registerEventObserver();
        // Requests the target's user info; loadChatWithUserDataFinish below builds the rest of the
        // page from such a result.
        presenter.loadChatWithUserInfo(targetUserId, 1);

        if (businessExtra == IMBusinessExtra.paperBallChat) {
            // 扔球的埋点
            TrackEvent.setPageName(this, "PaperBallIMChatActivity");
        }
        ViewUtils.setClickCallback(binding.titleBar.getLeftView(), view -> ViewUtils.finishSafely(IMChatMsgActivity.this));

        // 通知Adapter更改违规图片
        LiveEventBus
                .get(IllegalImageMsgEvent.class.getSimpleName(), IllegalImageMsgEvent.class)
                .observe(this, e -> {
                    // The observer is bound to this activity's lifecycle, and the presenter check
                    // guards events that arrive after it is gone.
                    if (presenter == null) {
                        return;
                    }
                    presenter.updateIllegalImageMsg(e);
                });
        // Falls back to index 0 when the page was opened without a source, for example through
        // launch.
        enterSource = EnterMsgSource.of(getIntent().getIntExtra("key_from_source", 0));

        View titleView = binding.titleIncluded.getRoot();
        // The ball card header is shown only when ball data exists and the user came from a
        // paper-ball source.
        boolean pickUpByBall = ballInfo != null && (enterSource == EnterMsgSource.PAPER_BALL || enterSource == EnterMsgSource.PAPER_BALL_RESPOND);
        titleView.setVisibility(pickUpByBall ? View.VISIBLE : View.GONE);

        binding.messageList.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Small scrolls under 5 px are ignored, as are pages without ball data.
                if (ballInfo == null || Math.abs(dy) < 5) {
                    return;
                }
                // The selected flag marks an animation in progress, so repeated scroll events
                // don't restart it; it is set just below and the end listener is given the view.
                if (titleView.isSelected()) {
                    return;
                }
                if (!presenter.isShouldHideBallCard()) {
                    return;
                }
                titleView.setSelected(true);
                // Posting waits for a measured height. Scrolling with dy > 0 slides the card up by
                // its full height, and dy < 0 brings it back to 0.
                titleView.post(() -> titleView.animate().setDuration(100).setListener(new DeselectOnAnimEnd(this, titleView))
                        .translationY(dy > 0 ? -titleView.getHeight() : 0.0F));
            }
        });

        // The right icon, which opens the ball label popup, appears only after a mutual follow
        // made through the ball.
        boolean followByBall = ballInfo != null && ballInfo.isFollowEachOtherByBall();
        binding.rightIcon.setVisibility(followByBall ? View.VISIBLE : View.GONE);
        ViewUtils.setClickCallback(binding.rightIcon, view -> showBallLabelPopup(ballInfo));
    }

    @Override
    public void dismissSwipeRefreshLayout(int targetPosition) {
        binding.messageList.setRefreshing(false);
        // Example: targetPosition 5 scrolls to position 4 after 50 ms; 0 or a negative value only
        // stops the refresh indicator.
        if (targetPosition > 0) {
            ThreadUtils.postDelayedWithDelay(() -> {
                if (presenter == null) {
                    return;
                }
                presenter.scrollToPositionFixedDuration(Math.max(0, targetPosition - 1), binding.messageList.getRecyclerView());
            }, 50);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 点击输入区域外时收起键盘
        if (AppUtils.shouldHideKeyboard(this, event)) {
            // The event still goes to super afterwards, so the tapped view receives it too.
            binding.chatKeyboard.hidePanel();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.messageList;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.setPageVisible(false);
        // Marks the page hidden and stops any audio playing in the chat.
        presenter.stopAudioWhenPagePause();
    }

    @Override
    public void onBackPressed() {
        // super runs first; after it, a mutual follow made through the ball is recorded for the
        // target user.
        super.onBackPressed();
        if (ballInfo == null || !ballInfo.isFollowEachOtherByBall()) {
            return;
        }
        String targetUid = getIntent().getStringExtra("key_target_user_id");
        AppUtils.setFollowEachOther(targetUid, ballInfo.isFollowEachOtherByBall(), false);
    }

    @Override
    public void onBallTipHidden() {
        View titleView = binding.titleIncluded.getRoot();
        // Posted so the header height is measured. A visible header gives 15 dp plus its height
        // (at density 3: 45 + 180 = 225 px for a 180 px header); a hidden one gives 20 dp.
        titleView.post(() -> {
            int topOffset = CommonUtils.dp2px(15);
            if (titleView.getVisibility() == View.VISIBLE) {
                topOffset += titleView.getHeight();
            } else {
                topOffset = CommonUtils.dp2px(20);
            }
            binding.messageList.setRecyclerPadding(0, topOffset, 0, 0);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the page visible before updating read status, so messages shown now count as read.
        presenter.setPageVisible(true);
        // 更新当前消息的已读状态
        presenter.updateCurrentMessageReadStatus();

        String targetUid = getIntent().getStringExtra("key_target_user_id");
        // 根据对方信息更新工具栏
        PaperBallSessionManager.InstanceHolder.INSTANCE.fetchUserInfo(1, targetUid, this::updateToolBox);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1009 is handled. bottomBar must exist because
        // it holds the MediaStoreCompat whose current photo path is sent.
        if (requestCode != 1009 || resultCode != RESULT_OK) {
            return;
        }
        if (bottomBar == null) {
            return;
        }
        // 从本地图片选择器返回后发送图片
        MediaStoreCompat pickerResult = bottomBar.permissionHelper;
        if (pickerResult == null) {
            return;
        }

        // Sends the image with the current businessExtra, so a paper-ball chat sends it under the
        // ball's id.
        bottomBar.sendImageMessage(pickerResult.getCurrentPhotoPath(), 1, businessExtra);
    }

    @Override
    public void scrollToChatPageBottom(boolean smoothScroll) {
        try {
            // 滚动到最底部
            if (presenter == null || presenter.getAdapter().getItemCount() == 0) {
                return;
            }
            ModelAdapter adapter = presenter.getAdapter();
            // The count is read again inside the delayed task, so items added during the 50 ms are
            // included. Smooth mode uses the presenter's fixed-duration scroll; otherwise the list
            // jumps straight to the last index.
            ThreadUtils.postDelayedWithDelay(() -> {
                if (binding == null || adapter == null) {
                    return;
                }
                if (smoothScroll) {
                    if (presenter == null) {
                        return;
                    }
                    presenter.scrollToPositionFixedDuration(adapter.getItemCount() - 1, binding.messageList.getRecyclerView());
                } else {
                    binding.messageList.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
                }
            }, 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateToolBox(SimpleUserInfo sessionInfo) {
        if (sessionInfo == null) {
            return;
        }
        // A relation of 3 gets the full IMToolBox.list(); any other value gets groupList(). The
        // same rule is applied in loadChatWithUserDataFinish.
        boolean friend = sessionInfo.getRelation() == 3;
        binding.chatKeyboard.setToolBoxItems(friend ? IMToolBox.list() : IMToolBox.groupList());
    }

    @Override
    public void loadChatWithUserDataFinish(SimpleUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        View titleView = binding.titleIncluded.getRoot();
        // The header is bound before the padding is computed, because the padding depends on the
        // header's visibility and height.
        presenter.bindPickUpBallInfoModel(titleView, ballInfo, userInfo, enterSource);

        // 等待布局完成后设置列表顶部间距
        titleView.post(() -> {
            int topOffset = CommonUtils.dp2px(15);
            if (titleView.getVisibility() == View.VISIBLE) {
                topOffset += titleView.getHeight();
            } else {
                topOffset = CommonUtils.dp2px(20);
            }
            binding.messageList.setRecyclerPadding(0, topOffset, 0, 0);
        });

        // The more-actions button is hidden when the app config sets hideMoreMenu.
        boolean userInfoInvisible = SessionUtils.getConfig().getAppConfigCache().getAppConfig().hideMoreMenu;
        binding.titleBar.getRightView().setVisibility(userInfoInvisible ? View.GONE : View.VISIBLE);
        // 是否按照扔球进入
        boolean pickUpByBall = businessExtra == IMBusinessExtra.paperBallChat;
        int menuId = pickUpByBall ? R.menu.menu_ball_more_actions : R.menu.menu_chat_more_actions;
        binding.titleBar.setRightResource(menuId);
        // 设置标题
        String nickname = pickUpByBall ? ViewUtils.getStringById(R.string.chat_chat_with_user_title) : ViewUtils.nullToEmptyString(userInfo.getNickName());
        binding.titleBar.titleText.setText(nickname);
        ViewUtils.setClickCallback(binding.titleBar.getRightView(), view -> showMoreActionsDialog(userInfo, pickUpByBall));

        bottomBar = new IMChatBottomModel(binding.chatKeyboard, businessExtra);
        // When the keyboard shows, the card is marked as not to be hidden, and when it closes, as
        // hideable; the scroll listener in onCreate reads this through isShouldHideBallCard.
        bottomBar.keyboardStateListener = (shown) -> presenter.setShouldHideBallCard(!shown);
        bottomBar.setPresenter(new IMChatBottomPresenter(this, userInfo, 1, businessExtra));
        // Drag start shows the hold-to-talk hint with the left icon; a status change swaps the
        // icon for the animation and the cancel hint; completion hides the whole overlay.
        bottomBar.recordCallback = new DragStatusListener() {
            @Override
            public void onDragStart() {
                // 开始录音
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.leftIcon.setVisibility(View.VISIBLE);
                binding.animationView.setVisibility(View.GONE);
                binding.statusText.setText(R.string.press_and_hold_to_talk);
            }

            @Override
            public void setStatusCallback(DragChangeStatusTextView.RecordStatus status) {
                // 移动录音状态
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.leftIcon.setVisibility(View.GONE);
                binding.animationView.setVisibility(View.VISIBLE);
                binding.statusText.setText(R.string.swipe_up_to_cancel_send);
            }

            @Override
            public void complete() {
                // 完成录音
                binding.contentContainer.setVisibility(View.GONE);
            }
        };

        boolean friend = userInfo.getRelation() == 3;
        binding.chatKeyboard.setToolBoxItems(friend ? IMToolBox.list() : IMToolBox.groupList());
        // 绑定键盘扩展区域
        bottomBar.bindKeyboard(this, userInfo, 1, binding.spacer);

        ChatWithData chatWithData = new ChatWithData(1, 0, userInfo, businessExtra);
        // The prologue is saved in the background and history is loaded only in the completion
        // callback, so the saved prologue can appear in that load. openChatByBall has already
        // emptied the prologue unless the user came from PAPER_BALL and the ball belongs to
        // someone else.
        ViewUtils.runAsync(() -> {
            // 扔球进来的先保存开场白消息
            if (ballInfo != null && !TextUtils.isEmpty(ballInfo.getBallInfo().getPrologue()) && !ballInfo.isFollowEachOtherByBall()) {
                presenter.saveBallPrologueMessage(ballInfo);
            }
            return true;
        }, (result) -> {
            // 加载聊天记录
            presenter.loadHistoryChatMessage(false, chatWithData, null);
        });
    }

    @Override
    public boolean checkThrowBallUserRelation() {
        // True only when ball data exists and both users follow each other through the ball.
        return ballInfo != null && ballInfo.isFollowEachOtherByBall();
    }

    @Override
    public void updateUiForFollowByBall(IMBusinessExtra extra) {
        // Switches the page to its friend layout: 20 dp padding, the same value used when the
        // header is hidden, the label icon and the full tool box.
        binding.messageList.setRecyclerPadding(0, CommonUtils.dp2px(20), 0, 0);
        binding.rightIcon.setVisibility(View.VISIBLE);
        binding.chatKeyboard.setToolBoxItems(IMToolBox.list());
        // 更新底部栏的业务类型
        if (bottomBar != null) {
            bottomBar.businessExtra = extra;
        }

        ImDataCache config = SessionUtils.getConfig().getImDataCache();
        // The guide shows at most once: the flag is cleared and saved before inflating, so a
        // failed bind does not bring the guide back later.
        if (!config.followGuide) {
            return;
        }
        config.followGuide = false;
        config.saveChatData();

        View view = CommonUtils.inflate(R.layout.dialog_follow_guide);
        LinearBinding3 guideBinding = DataBindingUtil.bind(view);
        if (guideBinding == null) {
            return;
        }
        PopupWindow p = new PopupWindow(view, CommonUtils.getScreenWidth(), CommonUtils.getScreenHeight());
        p.setBackgroundDrawable(ViewUtils.getDrawableById(R.color.alpha_70));
        p.setTouchable(true);
        p.setOutsideTouchable(true);
        p.setFocusable(false);
        View decorView = getWindow().getDecorView();
        p.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
        // The status bar is tinted to match the 70% backdrop and reset when the popup closes;
        // tapping the guide layout closes it.
        CommonUtils.setStatusBarColor(getWindow(), ViewUtils.getColorValue(R.color.alpha_70), false);
        p.setOnDismissListener(() -> CommonUtils.setStatusBarColor(getWindow(), ViewUtils.getColorValue(R.color.alpha_black), false));
        ViewUtils.setClickCallback(guideBinding.linearLayout, v -> p.dismiss());
    }

    /**
     * 点开更多操作的 {@link BottomDialog}
     */
    public void showMoreActionsDialog(SimpleUserInfo sessionInfo, boolean pickUpByBall) {
        View view = CommonUtils.inflate(R.layout.dialog_im_chat_more_actions);
        BottomDialog dialog = BottomDialog.createAndShow(this, view);
        view.findViewById(R.id.shield_notify_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });

        TextView viewInfo = view.findViewById(R.id.view_user_info_tv);
        int visibility = pickUpByBall ? View.GONE : View.VISIBLE;
        viewInfo.setVisibility(visibility);
        viewInfo.setOnClickListener(v -> {
            dialog.dismiss();
            UserMainPageActivity.launchWithCloseOption(sessionInfo.getUid(), true);
        });
        view.findViewById(R.id.report_user_tv).setOnClickListener(v -> {
            dialog.dismiss();
            AppUtils.reportUser(IMChatMsgActivity.this, sessionInfo.getUid());
        });
        TextView blackdTv = view.findViewById(R.id.blacklist_tv);
        // The label depends on isBlack; showBlockUserDialog uses the same flag to choose between
        // removing and adding.
        blackdTv.setText(ViewUtils.getStringById(sessionInfo.isBlack() ? R.string.lock_cancel : R.string.to_blacklist));
        visibility = pickUpByBall ? View.GONE : View.VISIBLE;
        blackdTv.setVisibility(visibility);
        blackdTv.setOnClickListener(v -> {
            dialog.dismiss();
            showBlockUserDialog(sessionInfo);
        });

        TextView clearTv = view.findViewById(R.id.cleanChatMsgTv);
        visibility = pickUpByBall ? View.GONE : View.VISIBLE;
        clearTv.setVisibility(visibility);
        clearTv.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.clearAllChatMessage(1, sessionInfo.getUid());
        });
    }

    /**
     * Shows the ball's child labels in a full-width popup placed at the right icon's x position
     * and 20 dp below its top edge, reading the icon position in window coordinates.
     */
    public final void showBallLabelPopup(ChatBallInfoEntity data) {
        if (data == null) {
            return;
        }
        int[] location = new int[2];
        binding.rightIcon.getLocationInWindow(location);

        if (ballPopup != null && ballPopup.isShowing()) {
            return;
        }

        View view = CommonUtils.inflate(R.layout.layout_paper_ball_labels);
        DragFlowBinding3 popupBinding = DataBindingUtil.bind(view);
        if (popupBinding == null) {
            return;
        }
        AppUtils.setChildLabels(popupBinding.dragFlowLayout, null, data.getBallInfo().getChildLabels(), false);
        int offset = CommonUtils.dp2px(20);
        ballPopup = new PopupWindow(view, CommonUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        ballPopup.setTouchable(true);
        ballPopup.setOutsideTouchable(true);
        ballPopup.setFocusable(false);
        ballPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                location[0], location[1] + offset);
    }

    public final void showBlockUserDialog(SimpleUserInfo user) {
        // A user who is already blacklisted is removed at once without confirmation. Adding needs
        // the non-cancelable dialog's positive button, and the title includes the user's nickname.
        if (user.isBlack()) {
            CommonUtils.setBlacklist(IMChatMsgActivity.this, false, user);
            return;
        }
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
        builder.cancelable = false;
        builder.setMessage(R.string.add_to_black_desciption);
        builder.messageTextSize = 13;
        builder = builder.setNegativeText(R.string.cancel);
        builder.setPositiveText(R.string.to_blacklist);
        builder.positiveListener = (dialog, which) -> {
            dialog.dismiss();
            CommonUtils.setBlacklist(IMChatMsgActivity.this, true, user);
        };
        builder.title = ViewUtils.getStringFormatted(R.string.add_to_black_dialog_message, user.getNickName());
        DialogManager.show(builder);
    }
}
