/*
 * Shows a study room's group chat as a bottom sheet over the room, with a message list, an input
 * keyboard panel and a hold-to-record voice overlay. onCreate builds a SimpleUserInfo whose uid is
 * the group id and passes it straight to loadChatWithUserDataFinish, which sets up the keyboard,
 * its presenter and the record callbacks. It then registers the chat with PaperBallSessionManager,
 * loads the history, clears the unread count and listens for illegal-image events. The presenter
 * reports back through the TogetherChatView callbacks to stop refreshing, scroll and show an empty
 * tip. Several follow-up steps run after short delays, so each one checks the presenter or the
 * adapter again before acting.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galravan.photon.im.PhotonIMDatabase;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.IMToolBox;
import com.pelrotia.zhiqiu.business.im.entity.IllegalImageMsgEvent;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatBottomPresenter;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

import app.im.chat.cell.IMChatBottomModel;
import app.im.plan.TogetherChatView;
import app.im.plan.TogetherPlanHelper;
import app.im.chat.session.PaperBallSessionManager;
import app.studyroom.live.LiveRoomController;
import app.ui.input.DragStatusListener;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.databinding2.ChatKeyboardBinding;
import app.list.ModelAdapter;
import app.common.util.AppUtils;

public class StudyRoomChatActivity extends BaseMVPActivity<IMChatMsgPresenter, ChatKeyboardBinding> implements TogetherChatView {
    public IMChatBottomModel bottomBarHelper;

    /**
     * canChat decides later whether the input keyboard is shown at all; the group id also serves
     * as the chat target's uid.
     */
    public static void startStudyRoomChat(String groupId, String roomName, boolean canChat) {
        Bundle bundle = new Bundle();
        bundle.putString("key_target_group_id", groupId);
        bundle.putString("key_study_room_name", roomName);
        bundle.putBoolean("key_can_study_chat", canChat);
        ViewUtils.openPage(ViewUtils.appContext, bundle, StudyRoomChatActivity.class, new int[0]);
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public void dismissSwipeRefreshLayout(final int loadedCount) {
        this.binding.recyclerView.setRefreshing(false);
        if (loadedCount > 0) {
            ThreadUtils.postDelayedWithDelay(() -> scrollAfterRefresh(loadedCount), 50L);
        }
    }

    private void scrollAfterRefresh(int loadedCount) {
        if (this.presenter == null) {
            return;
        }
        // Scrolls to the last loaded index, for example position 19 after 20 messages; max keeps
        // the index from going below 0.
        this.presenter.scrollToPositionFixedDuration(Math.max(0, loadedCount - 1), this.binding.recyclerView.getRecyclerView());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // While the panel is open and not in state 4, a tap outside it only closes the panel and
        // is consumed, so it neither closes the page nor reaches the list.
        if (AppUtils.isTouchOutsideView(this, motionEvent) && this.binding.chatKeyboard.panelState != 4) {
            this.binding.chatKeyboard.hidePanel();
            return true;
        }
        // A touch above the chat panel closes the page
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && motionEvent.getY() < this.binding.spacer.getHeight()) {
            onBackPressed();
        }
        // A touch on the spacer still reaches the normal dispatch after the back press.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        // Before the exit animation, the status bar and root background go back to black_2, the
        // color onCreate starts with.
        CommonUtils.setStatusBarColor(getWindow(), ViewUtils.getColor(R.color.black_2), false);
        this.binding.keyboardRoot.setBackgroundResource(R.color.black_2);
        return ExitAnimation.BOTTOM_OUT;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return this.binding.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_keyboard;
    }

    @Override
    public boolean hasKeyboard() {
        return true;
    }

    @Override
    public void loadChatWithUserDataFinish(SimpleUserInfo simpleUserInfo) {
        // The keyboard stays hidden unless the extra is present and true.
        boolean canChat = getIntent().getBooleanExtra("key_can_study_chat", false);
        LinearLayout linearLayout = this.binding.chatKeyboard;
        if (canChat) {
            linearLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearLayout, View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(linearLayout, View.GONE);
        }
        this.presenter.setUserInfo(simpleUserInfo);
        // Both the bottom model and its presenter use session type 2 and the study-room extra,
        // which match the values used in onCreate.
        this.bottomBarHelper = new IMChatBottomModel(this.binding.chatKeyboard, IMBusinessExtra.studyRoomChat);
        this.bottomBarHelper.setPresenter(new IMChatBottomPresenter(this, simpleUserInfo, 2, IMBusinessExtra.studyRoomChat));
        this.bottomBarHelper.recordCallback = new DragStatusListener() {
            @Override
            public void complete() {
                FrameLayout frameLayout = StudyRoomChatActivity.this.binding.frameContainer;
                frameLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(frameLayout, View.GONE);
                // When recording ends, the overlay closes and the room engine's audio and video
                // are turned back on.
                LiveRoomController.getInstance().engine.setEnableAudio(true);
                LiveRoomController.getInstance().engine.setEnableVideo(true);
            }

            @Override
            public void onDragStart() {
                FrameLayout frameLayout = StudyRoomChatActivity.this.binding.frameContainer;
                frameLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(frameLayout, View.VISIBLE);
                StudyRoomChatActivity.this.binding.avatarImage.setVisibility(View.VISIBLE);
                StudyRoomChatActivity.this.binding.svgaImage.setVisibility(View.GONE);
                StudyRoomChatActivity.this.binding.largerText.setText(R.string.release_to_change_voice_chat);
            }

            @Override
            public void setStatusCallback(DragChangeStatusTextView.RecordStatus recordStatus) {
                // The major version comes from the release string, for example "10.0.1" gives 10
                // and "9" gives 9.
                String[] split = Build.VERSION.RELEASE.split("\\.");
                if (recordStatus == DragChangeStatusTextView.RecordStatus.START && split.length > 0) {
                    int parseIntOrDefault = ViewUtils.parseIntOrDefault(split[0], 0);
                    // At recording start, the engine keeps audio and video on only for Android 10
                    // and above; an unparseable version counts as 0 and turns them off.
                    LiveRoomController.getInstance().engine.setEnableAudio(parseIntOrDefault >= 10);
                    LiveRoomController.getInstance().engine.setEnableVideo(parseIntOrDefault >= 10);
                }
                FrameLayout frameLayout = StudyRoomChatActivity.this.binding.frameContainer;
                frameLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(frameLayout, View.VISIBLE);
                StudyRoomChatActivity.this.binding.avatarImage.setVisibility(View.GONE);
                StudyRoomChatActivity.this.binding.svgaImage.setVisibility(View.VISIBLE);
                StudyRoomChatActivity.this.binding.largerText.setText(R.string.study_soon_voice_chat);
            }
        };
        // The tool box items must be set before bindKeyboard is called, since binding uses the
        // keyboard as configured.
        this.binding.chatKeyboard.setToolBoxItems(IMToolBox.groupList());
        this.bottomBarHelper.bindKeyboard(this, simpleUserInfo, 2, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result with code 1009 and RESULT_OK is handled, and only once the bottom model
        // and its permission helper exist.
        if (requestCode != 1009 || resultCode != RESULT_OK || this.bottomBarHelper == null || this.bottomBarHelper.permissionHelper == null) {
            return;
        }
        // The photo is read from the path the permission helper recorded when the capture began.
        this.bottomBarHelper.sendImageMessage(this.bottomBarHelper.permissionHelper.getCurrentPhotoPath(), 2, IMBusinessExtra.studyRoomChat);
    }

    @Override
    public void onBallTipHidden() {
        TogetherPlanHelper.resetPlan(this);
    }

    @Override
    public boolean checkThrowBallUserRelation() {
        return TogetherPlanHelper.checkPlan(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Locks to portrait except on API 26, where a fixed-orientation request can throw for
        // non-opaque activities.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        CommonUtils.setStatusBarColor(getWindow(), ViewUtils.getColor(R.color.black_2), false);
        // After 300 ms the background changes from black_2 to black_3, which lets the enter
        // animation run on the darker color first.
        ThreadUtils.postDelayedWithDelay(() -> restoreChatBackground(), 300L);
        this.binding.nameText.setText(getIntent().getStringExtra("key_study_room_name"));
        // The list must be set up and the event observer registered before history loads, so the
        // loaded messages have an adapter to go into.
        this.presenter.initChatMsgRecyclerView(this.binding.recyclerView, 2, IMBusinessExtra.studyRoomChat);
        this.presenter.registerEventObserver();
        final String groupId = getIntent().getStringExtra("key_target_group_id");
        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
        simpleUserInfo.setUid(groupId);
        loadChatWithUserDataFinish(simpleUserInfo);
        ChatWithData chatWithData = new ChatWithData(2, 0, simpleUserInfo, IMBusinessExtra.studyRoomChat);
        // The chat is registered with the session manager before history loads, with session type
        // 2 and 0 as its second value.
        PaperBallSessionManager.Holder.INSTANCE.putChat(chatWithData);
        // addEmptyTip receives the number of loaded messages and adds a placeholder only when that
        // number is zero.
        this.presenter.loadHistoryChatMessage(false, chatWithData, this::addEmptyTip);
        // Opening the chat resets this group session's unread count to 0.
        PhotonIMDatabase.getInstance().updateSessionUnreadCount(2, groupId, 0);
        // The observer is tied to this activity's lifecycle, so events are delivered only while
        // the page is alive.
        LiveEventBus.get(IllegalImageMsgEvent.class.getSimpleName(), IllegalImageMsgEvent.class).observe(this, this::onIllegalImageMsg);
    }

    private void restoreChatBackground() {
        this.binding.keyboardRoot.setBackgroundResource(R.color.black_3);
        CommonUtils.setStatusBarColor(getWindow(), ViewUtils.getColor(R.color.black_3), false);
    }

    private void onIllegalImageMsg(IllegalImageMsgEvent illegalImageMsgEvent) {
        if (this.presenter == null) {
            return;
        }
        this.presenter.updateIllegalImageMsg(illegalImageMsgEvent);
    }

    /**
     * When the history is empty, one text item is appended and announced at its index; with an
     * empty list it goes in at position 0.
     */
    public void addEmptyTip(Integer num) {
        if (num.intValue() > 0) {
            return;
        }
        ModelAdapter adapter = this.presenter.getAdapter();
        TextBlockItem textBlockItem = new TextBlockItem();
        textBlockItem.subheading = ViewUtils.getString(R.string.study_soon_conversation);
        int size = adapter.models.size();
        adapter.models.add(textBlockItem);
        adapter.notifyItemInserted(size);
    }

    @Override
    public void scrollToChatPageBottom(final boolean animate) {
        // An empty adapter is skipped, because count − 1 would give position −1.
        if (this.presenter != null && this.presenter.getAdapter().getItemCount() != 0) {
            final ModelAdapter adapter = this.presenter.getAdapter();
            ThreadUtils.postDelayedWithDelay(() -> scrollToBottom(animate, adapter), 50L);
        }
    }

    private void scrollToBottom(boolean animate, ModelAdapter modelAdapter) {
        if (animate) {
            if (this.presenter == null) {
                return;
            }
            // The animated path uses the presenter's fixed-duration scroll, and the other path
            // jumps straight to the last item.
            this.presenter.scrollToPositionFixedDuration(modelAdapter.getItemCount() - 1, this.binding.recyclerView.getRecyclerView());
            return;
        }
        this.binding.recyclerView.getRecyclerView().scrollToPosition(modelAdapter.getItemCount() - 1);
    }

    @Override
    public void updateUiForFollowByBall(IMBusinessExtra iMBusinessExtra) {
        TogetherPlanHelper.applyExtra(this, iMBusinessExtra);
    }
}
