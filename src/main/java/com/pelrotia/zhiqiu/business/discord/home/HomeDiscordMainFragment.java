/*
 * Hosts the first discord page, with two recycler views handed to HomeDiscordMainPresenter and a
 * popup (firstContainer) that offers create or search. Other pages reach it only through
 * LiveEventBus events keyed by each event class's simple name. onInflated subscribes to these
 * events and forwards them to the presenter, and the static helpers post the same
 * DiscordUpdateEvent that one of those subscriptions consumes. Selections made in the lists go to
 * the host through pageChangeCallback, which of() sets and which may be null. onIndexChanged keeps
 * CommonUtils.currentSession in step with the visible tab.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.create.mvp.ui.DiscordCreateActivity;
import com.pelrotia.zhiqiu.business.discord.entity.CreateItemChannelEvent;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordKickOutEvent;
import com.pelrotia.zhiqiu.business.discord.entity.DragChannelCompleteEvent;
import com.pelrotia.zhiqiu.business.discord.entity.UpdateDiscordDescEvent;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.HomeDiscordMainPresenter;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSubPageView;
import com.pelrotia.zhiqiu.business.home.entity.event.DiscordUpdateEvent;
import com.pelrotia.zhiqiu.business.home.entity.event.JoinDiscordEvent;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

import app.databinding2.DualRecyclerBinding;
import app.list.presenter.PageStateHelper;
import app.common.misc.DiscordSession;
import app.common.misc.SessionUtils;
import app.ui.feed.items.TextBlockItem;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;

/**
 * discord第一页，显示频道列表
 */
public class HomeDiscordMainFragment extends HomeDiscordBaseSubFragment<HomeDiscordMainPresenter, DualRecyclerBinding> implements DiscordSubPageView {

    /**
     * 选中某个discord
     *
     * @param discordId 组群id
     */
    public static void updateDiscordListAndChangeNewDiscord(String discordId) {
        // Posts on the channel named after the event class. The observer in onInflated picks it
        // up, stores the discord id as the one to select, and reloads the list.
        LiveEventBus.get(DiscordUpdateEvent.class.getSimpleName(), DiscordUpdateEvent.class)
                .post(new DiscordUpdateEvent(discordId));
    }

    /**
     * 选中某个discord下的子频道
     */
    public static void changeDiscordAndChannel(@NonNull String discordId, @NonNull String channelId) {
        // Uses the same channel as above, but also carries a channel id so the presenter can
        // select that channel after the reload.
        LiveEventBus.get(DiscordUpdateEvent.class.getSimpleName(), DiscordUpdateEvent.class)
                .post(new DiscordUpdateEvent(discordId, channelId));
    }

    @Override
    public void onInflated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {

        binding.frameContainer.setTag(1);
        presenter.initRecyclerView(binding.firstRecyclerView, binding.secondRecyclerView);

        // 创建或者加入discord
        ViewUtils.setClickListener(binding.secondContainer, v -> {
            // The popup is hidden before the new screen opens, so it is no longer showing when the
            // user comes back.
            binding.firstContainer.setVisibility(View.GONE);
            // 创建
            DiscordCreateActivity.launch();
        });
        // 搜索
        ViewUtils.setClickListener(binding.thirdContainer, v -> {
            binding.firstContainer.setVisibility(View.GONE);
            // 搜索
            SearchActivity.openAndFindDiscord();
        });

        /// start 接收其他页面的非IM事件 ///
        LiveEventBus.get(DiscordUpdateEvent.class.getSimpleName(), DiscordUpdateEvent.class).observe(this, it -> {
            // 数据刷新,并选中新的discord
            presenter.setNeedToggleDiscordId(it.discordId);
            // Both ids are stored before the reload starts, so the load that startLoadData
            // triggers can pick them up from the presenter.
            presenter.setNeedToggleChannelId(it.channelId);
            startLoadData();
        });

        // Each subscription in this block is bound to this fragment as lifecycle owner, so none of
        // them is removed by hand.
        LiveEventBus.get(CreateItemChannelEvent.class.getSimpleName(), CreateItemChannelEvent.class).observe(this,
                it -> {
                    // 新建的频道
                    presenter.notifyNewChannelAdd(it.getItemChannel());
                });

        LiveEventBus.get(DragChannelCompleteEvent.class.getSimpleName(), DragChannelCompleteEvent.class).observe(this,
                it -> {
                    // 拖动频道以后返回
                    presenter.notifyGroupUpdate(it.getChannelGroups());
                });

        // Here the DiscordSession object itself is the event payload and is passed unchanged to
        // the presenter.
        LiveEventBus.get(DiscordSession.class.getSimpleName(), DiscordSession.class).observe(this, it -> {
            // 有新的未读进来时，更新discord列表
            presenter.notifyNewMessageReceived(it);
        });

        LiveEventBus.get(JoinDiscordEvent.class.getSimpleName(), JoinDiscordEvent.class).observe(this, it -> {
            // 接收到加入discord的消息，并展示
            presenter.bindDiscordInfo(it.getDiscordId());
        });

        LiveEventBus.get(UpdateDiscordDescEvent.class.getSimpleName(), UpdateDiscordDescEvent.class).observe(this,
                // 接受到修改频道描述的消息
                it -> presenter.updateDiscordDesc(it));

        // Kick events are filtered locally, and the presenter is asked to rebind only when the
        // kicked user is the signed-in user in the discord now shown.
        LiveEventBus.get(DiscordKickOutEvent.class.getSimpleName(), DiscordKickOutEvent.class).observe(this, it -> {
            // 接收到踢人的消息
            kickOutTargetUser(it.getDiscordId(), it.getUid());
        });
        /// end 接收其他页面的非IM事件 ///

        // 点击空余的地方，关闭弹窗
        ViewUtils.setClickListener(binding.firstContainer, v -> binding.firstContainer.setVisibility(View.GONE));
    }

    /**
     * 触发本地或者线上踢人事件
     */
    private void kickOutTargetUser(String discordId, String uid) {
        // Each guard returns silently: no presenter, no discord loaded yet, an event for a
        // different discord, or a kick aimed at someone else. For example, an event for discord A
        // while B is shown stops at the id check.
        if (presenter == null) return;
        // 判断是否是当前discord
        DiscordInfoEntity infoEntity = presenter.getCurrentDiscordInfoData();
        if (infoEntity == null) return;
        if (!TextUtils.equals(discordId, infoEntity.getDiscordId())) return;

        // Only a kick of the signed-in user changes anything here, because that user's own role
        // must be reloaded.
        if (!TextUtils.equals(SessionUtils.getUid(), uid)) return;

        // 刷新自己的角色
        presenter.bindDiscordInfo(discordId);
    }

    @Override
    public boolean checkThrowBallUserRelation() {
        return true;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void startLoadData() {
        // The argument is always empty. Any selection to restore is not passed here but left in
        // the presenter through setNeedToggleDiscordId and setNeedToggleChannelId.
        presenter.loadAndBindDiscordList("");
    }

    @Override
    public void dismissLoadingDialog() {
        // Delegates to the base overload with a fixed delay of 200.
        dismissLoadingDialog(200L);
    }

    @Override
    public void onChannelSelect(DiscordChannelEntity discordChannelEntity) {
        // Fragments that HomeDiscordViewPageAdapter reuses from the FragmentManager were not made
        // by of(), so the callback can be null and the selection is then dropped.
        if (pageChangeCallback == null) {
            return;
        }
        pageChangeCallback.onChannelSelect(discordChannelEntity);
    }

    @Override
    public void showCreateOrAddDiscordDialog(float topMove) {
        // Places the popup 10 dp from the left and 80 dp plus topMove pixels from the top. topMove
        // is truncated, so a value of 24.7 adds 24 px.
        binding.firstContainer.setPadding(CommonUtils.dpToPx(10.0F), CommonUtils.dpToPx(80.0F) + (int) topMove, 0, 0);
        binding.firstContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDiscordSelect(DiscordInfoEntity info) {
        if (pageChangeCallback == null) {
            return;
        }
        pageChangeCallback.onDiscordSelect(info);
    }

    @Override
    public void onChannelSelectAfterClick() {
        if (pageChangeCallback == null) {
            return;
        }
        pageChangeCallback.onChannelSelectAfterClick();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dual_recycler;
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    /**
     * This is the only place pageChangeCallback is set.
     */
    public static HomeDiscordMainFragment of(HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback) {
        HomeDiscordMainFragment fragment = new HomeDiscordMainFragment();
        fragment.pageChangeCallback = pageChangeCallback;
        return fragment;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public void updateUiForFollowByBall(IMBusinessExtra imBusinessExtra) {

    }

    @Override
    public void onBallTipHidden() {

    }

    /**
     * 切换tab时更新当前会话
     *
     * @param currentIndex 当前tab下标
     */
    public void onIndexChanged(int currentIndex) {
        // Nothing happens unless both a discord and a channel are current. Index 1 is the chat
        // page in HomeDiscordViewPageAdapter, so the session names that discord and channel only
        // while chat is shown. For example, swiping from chat (1) to members (2) sets the session
        // to null.
        if (currentInfoEntity != null && currentChannelEntity != null) {
            // 只有在讨论页面，才保存为当前会话
            // 进入消息界面后，更新session
            CommonUtils.currentSession = currentIndex == 1
                    ? new DiscordSession(
                    currentInfoEntity.getDiscordId(),
                    currentChannelEntity.getChannelId())
                    : null;

            // Runs on every tab change once both entities exist, not only when the chat tab is
            // entered.
            presenter.notifyCurrentChannelMessageRead();
        }
    }
}
