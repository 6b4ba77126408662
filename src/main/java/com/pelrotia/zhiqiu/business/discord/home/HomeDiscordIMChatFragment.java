/*
 * Shows the chat page for the selected discord channel and controls whether the user may type in
 * it. It is built through of() with the pager callback. onInflated sets up the presenter's message
 * list and event observer, then replays any channel that was already selected. On each channel
 * change the input header and the detail text are shown or hidden from three inputs: whether the
 * channel allows publishing, whether the user is an admin, and the mute flag. A lazily created
 * DiscordChatKeyboard and the shared itemSendMessage draft carry at-mentions, reply targets and
 * picked images. Kick-out and ban events for the current user switch the page into its read-only
 * states.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordKickOutEvent;
import com.pelrotia.zhiqiu.business.discord.entity.SendDiscordImData;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.HomeDiscordIMPagePresenter;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSubPageView;
import com.pelrotia.zhiqiu.business.discord.setting.helper.DiscordSettingHelper;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.widget.AtMeView;

import app.databinding2.AtMeMessageBinding;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.list.presenter.PageStateHelper;
import app.list.ModelAdapter;
import app.common.misc.SessionUtils;
import app.ui.feed.items.TextBlockItem;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;

import java.util.Collections;
import java.util.List;

public class HomeDiscordIMChatFragment extends HomeDiscordBaseSubFragment<HomeDiscordIMPagePresenter, AtMeMessageBinding> implements DiscordSubPageView {

    /**
     * Created on first use by the header tap, onResume or a reply; it stays null until one of
     * these runs.
     */
    public DiscordChatKeyboard discordChatKeyboard;
    /**
     * One draft shared by the at, reply and media paths; every path hands this same object to the
     * keyboard.
     */
    public final SendDiscordImData itemSendMessage = new SendDiscordImData();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_discord_sub2;
    }

    @Override
    public void startLoadData() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    /**
     * 关闭
     */
    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 1001 with data is handled; its extra "key_data" holds a SimpleUserInfo as
        // JSON.
        if (data == null) {
            return;
        }
        if (requestCode == 1001) {
            SimpleUserInfo iUser = GsonUtils.fromJson(data.getStringExtra("key_data"), SimpleUserInfo.class);
            // Replaces any earlier at-list with this single user.
            itemSendMessage.setAtUserList(Collections.singletonList(iUser));
            discordChatKeyboard.appendAtList(iUser);
            // The insert is posted 50 ms later, after appendAtList has already run.
            ThreadUtils.postDelayedWithDelay(() -> {
                discordChatKeyboard.insertAtFriend(itemSendMessage);
            }, 50);
        }
    }

    /**
     * 切换频道
     */
    @Override
    public void onChannelChanged(DiscordChannelEntity channel) {
        super.onChannelChanged(channel);
        // Changes can arrive before the view or presenter exists; then only super runs, and
        // onInflated replays the current channel later.
        if (binding == null || presenter == null) {
            return ;
        }
        // Each change replaces the detail text's click listener with one that does nothing.
        ViewUtils.setClickListener(binding.detailText, v -> {

        });
        DiscordInfoEntity target = getCurrentInfoEntity();
        // A null channel, as sent after a kick-out, clears the list, shows a single text block and
        // hides both the input header and the detail text.
        if (channel == null) {
            presenter.getAdapter().clearModels();
            ModelAdapter adapter = presenter.getAdapter();
            TextBlockItem header = new TextBlockItem();
            header.subheading = ViewUtils.getString(2131887035);
            // The size is read before the add, so the inserted index is the new item's position, 0
            // right after the clear.
            int size = adapter.models.size();
            adapter.models.add(header);
            adapter.notifyItemInserted(size);
            binding.headerBinding.getRoot().setVisibility(View.INVISIBLE);
            binding.detailText.setVisibility(View.GONE);
        } else  {
            // Example: a muted member in a publishing channel has canSend true but canDiscordSpeak
            // false, so the muted notice shows and the header is hidden.
            boolean isPublic = currentChannelEntity.isCanPublish();
            boolean canSend = isPublic || DiscordSettingHelper.instance.isAdmin(currentInfoEntity.getRole());
            boolean canDiscordSpeak = target == null || !target.isMute();
            // When target is null, canDiscordSpeak is true, so getRole is never reached on a null
            // target.
            if(!canDiscordSpeak && DiscordHelper.of().hasJoinDiscord(target.getRole())) {
                binding.detailText.setVisibility(View.VISIBLE);
                binding.detailText.setText("你已被禁言");
            } else {
                // This branch does not set the text; it only shows or hides whatever text the view
                // already holds.
                binding.detailText.setVisibility(canSend ? View.GONE : View.VISIBLE);
            }
            // The input header is visible only when the user may send and is not muted.
            binding.headerBinding.getRoot().setVisibility(!canSend || !canDiscordSpeak ? View.INVISIBLE : View.VISIBLE);
            ImageLoader.displayImage(channel.getIcon(), binding.avatarImage, null);
            binding.titleText.setText(channel.getChannelName());
            // The presenter is reset only after the header state is set.
            presenter.reset();
        }
    }

    @Override
    public void dismissSwipeRefreshLayout(int position) {
        binding.recyclerView.setRefreshing(false);
        // Scrolls to the item just before the given position, clamped at 0. Example: position 5
        // scrolls to 4; position 0 does no scroll.
        if (position > 0) {
            ThreadUtils.postDelayedWithDelay(() -> {
                // The fragment may lose its presenter during the 50 ms delay.
                if (presenter == null) {
                    return ;
                }
                presenter.scrollToPositionFixedDuration(Math.max(0, position - 1), binding.recyclerView.getRecyclerView());
            }, 50);
        }
    }

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        binding.container.setTag(2);
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left button flips between pages 0 and 1 and the right button between 1 and
                // 2, using the host's toggle.
                pageChangeCallback.swapPage(0, 1);
            }

            @Override
            public void onRightClick(View v) {
                pageChangeCallback.swapPage(1, 2);
            }
        });
        // Must run before the replayed onChannelChanged, which uses the presenter's adapter and
        // reset.
        presenter.initChatMsgRecyclerView(binding.recyclerView, 2, IMBusinessExtra.discordChannel);
        presenter.registerEventObserver();
        if (currentChannelEntity != null) {
            onChannelChanged(currentChannelEntity);
        }
        ViewUtils.setClickListener(binding.headerBinding.textView, v -> {
            if (discordChatKeyboard == null) {
                // Built once and reused; later taps only show it again.
                discordChatKeyboard = new DiscordChatKeyboard(getCurrentActivity(), presenter, itemSendMessage);
            }
            discordChatKeyboard.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0 ,0);
            // The soft keyboard is requested 100 ms after the popup is shown.
            binding.getRoot().postDelayed(discordChatKeyboard::showKeyboard, 100);
        });
        // The observer is bound to this fragment's lifecycle.
        LiveEventBus.get(DiscordKickOutEvent.class.getSimpleName(), DiscordKickOutEvent.class)
                .observe(this, e -> {
                    kickOutTargetUser(e.getDiscordId(), e.getUid());
                });
    }

    /**
     * 踢出用户
     */
    private void kickOutTargetUser(String discordId, String targetUid) {
        DiscordInfoEntity info = getCurrentInfoEntity();
        // Acts only when the event names the current discord and the signed-in user.
        if (info == null || !TextUtils.equals(discordId, info.getDiscordId()) || !TextUtils.equals(SessionUtils.getUid2(), targetUid)) {
            return ;
        }
        // Resets the role to 0 and then renders the null-channel state.
        info.setRole(0);
        onChannelChanged(null);
    }

    @Override
    public void updateUiForFollowByBall(IMBusinessExtra businessExtra) {

    }

    @Override
    public void updateTargetUserBanStatus(String discordId, String targetUid, int status) {
        DiscordInfoEntity info = getCurrentInfoEntity();
        // Same filter as the kick-out path; status 1 sets mute and any other value clears it.
        if (info == null || !TextUtils.equals(discordId, info.getDiscordId()) || !TextUtils.equals(SessionUtils.getUid2(), targetUid)) {
            return ;
        }
        info.setMute(status == 1);
        // Here visibility follows the mute flag alone; the muted text is set even when the view is
        // hidden.
        binding.headerBinding.getRoot().setVisibility(info.isMute() ? View.INVISIBLE : View.VISIBLE);
        binding.detailText.setVisibility(info.isMute() ? View.VISIBLE : View.GONE);
        binding.detailText.setText("你已被禁言");
    }

    @Override
    public boolean checkThrowBallUserRelation() {
        return true;
    }

    @Override
    public void onBallTipHidden() {

    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void scrollToChatPageBottom(boolean smooth) {
        // Empty lists are skipped; the last index would otherwise be -1.
        if (presenter == null || presenter.getAdapter().getItemCount() == 0) {
            return ;
        }
        ModelAdapter adapter = presenter.getAdapter();
        ThreadUtils.postDelayedWithDelay(() -> {
            // A channel switch within the delay empties the list: the same rule holds then.
            if (adapter.getItemCount() == 0) {
                return ;
            }
            // The smooth path uses the presenter's fixed-duration scroll; the other path jumps
            // straight to the item.
            if (smooth) {
                if (presenter != null) {
                    presenter.scrollToPositionFixedDuration(adapter.getItemCount() - 1, binding.recyclerView.getRecyclerView());
                }
            } else  {
                binding.recyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
            }
        }, 50);
    }

    @Override
    public void showKeyboardForReply(ItemFullMessageData fullMessageData) {
        ThreadUtils.postDelayedWithDelay(() -> {
            // The reply target is stored in the draft before the keyboard reads it.
            itemSendMessage.setReplyInfo(fullMessageData);
            if (discordChatKeyboard == null) {
                // With no keyboard yet, this fires the header's tap listener, which creates the
                // keyboard and shows it.
                binding.headerBinding.textView.performClick();
            }
            discordChatKeyboard.showKeyboardWithReply(itemSendMessage);

        }, 50);
    }

    @Override
    public AtMeView atMeView() {
        return binding.atMeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which includes the return from the media picker.
        handleAfterSelectMedia();
    }

    /**
     * 打开相册时，处理选择结果
     */
    private void handleAfterSelectMedia() {
        // Makes sure the keyboard exists even if the header was never tapped.
        if (discordChatKeyboard == null) {
            discordChatKeyboard = new DiscordChatKeyboard(getCurrentActivity(), presenter, itemSendMessage);
        }
        ItemPreparePublishData publishData = SessionUtils.getConfig().getPrepareCache().findValidDraft();
        // Only a valid draft of type COMMENT with a non-empty media list is used.
        if (publishData == null || publishData.getPublishType() != PublishType.COMMENT) {
            return ;
        }
        List<ItemCommonFeedEntity.ItemMedia> itemMediaList = ViewUtils.getMediaList(publishData);
        if (ViewUtils.isEmpty(itemMediaList) || discordChatKeyboard == null) {
            return ;
        }
        // The images go onto the shared draft, and the keyboard receives them after a 50 ms delay.
        itemSendMessage.setImages(itemMediaList);
        ThreadUtils.postDelayedWithDelay(() -> {
            discordChatKeyboard.handleSelectMedia(itemSendMessage);
        }, 50);
    }

    public static HomeDiscordIMChatFragment of(HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback) {
        HomeDiscordIMChatFragment fragment = new HomeDiscordIMChatFragment();
        // The callback is set directly on the field that the title-bar buttons use.
        fragment.pageChangeCallback = pageChangeCallback;
        return fragment;
    }

}
