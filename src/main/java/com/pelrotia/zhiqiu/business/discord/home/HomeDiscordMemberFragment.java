/*
 * Shows the member page for the current discord: a header with title, avatar, and invite,
 * member-search and settings buttons, above a list filled by HomeDiscordMembersPresenter. The page
 * is driven by onDiscordChanged, which the pager calls on each discord change and which onInflated
 * replays for a discord chosen before the view existed. A kick-out event for the signed-in user
 * sets that user's role to 0 and redraws the page through the same method.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordKickOutEvent;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.HomeDiscordMembersPresenter;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSubPageView;
import com.pelrotia.zhiqiu.business.discord.setting.DiscordNotifySettingActivity;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

import app.databinding2.MediaListBinding;
import app.list.ModelAdapter;
import app.list.presenter.PageStateHelper;
import app.common.misc.SessionUtils;
import app.ui.feed.items.TextBlockItem;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;

/**
 * 房间角色列表
 */
public class HomeDiscordMemberFragment extends HomeDiscordBaseSubFragment<HomeDiscordMembersPresenter, MediaListBinding>
        implements DiscordSubPageView {

    @Override
    public boolean checkThrowBallUserRelation() {
        return true;
    }

    @Override
    public void onInflated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        binding.frameContainer.setTag(3);

        // The pager may have delivered a discord while binding was still null, and replaying it
        // here renders that discord now.
        if (currentInfoEntity != null) {
            onDiscordChanged(currentInfoEntity);
        }
        presenter.initRecyclerView(binding.recyclerView);

        // The subscription is bound to this fragment's lifecycle.
        LiveEventBus.get(DiscordKickOutEvent.class.getSimpleName(), DiscordKickOutEvent.class).observe(this, it -> {
            // 接收到踢人的消息
            kickOutTargetUser(it.getDiscordId(), it.getUid());
        });
    }

    /**
     * 触发本地或者线上踢人事件
     */
    private void kickOutTargetUser(String discordId, String uid) {
        // 判断是否是当前discord
        DiscordInfoEntity infoEntity = getCurrentInfoEntity();
        // The event is ignored unless a discord is current, the event names that discord, and the
        // kicked uid is the signed-in user.
        if (infoEntity == null) return;
        if (!TextUtils.equals(discordId, infoEntity.getDiscordId())) return;
        if (!TextUtils.equals(SessionUtils.getUid(), uid)) return;
        // 重置角色并更新页面
        infoEntity.setRole(0);
        onDiscordChanged(infoEntity);
    }

    @Override
    public void onDiscordChanged(DiscordInfoEntity discordInfoEntity) {
        super.onDiscordChanged(discordInfoEntity);
        // Calls from the pager can arrive before inflation. Returning here loses nothing, because
        // onInflated replays the current discord.
        if (binding == null) return;
        DiscordHelper instance = DiscordHelper.of();
        // Whether the user has joined is derived only from the role, through DiscordHelper.
        boolean hasJoin = instance.hasJoinDiscord(discordInfoEntity.getRole());
        binding.linearContainer.setVisibility(hasJoin ? View.VISIBLE : View.GONE);
        // When the user has not joined, the header is hidden and the list is replaced by a single
        // hint item.
        if (!hasJoin) {
            // 未加入
            presenter.getAdapter().clearModels();
            ModelAdapter adapter = presenter.getAdapter();
            TextBlockItem emptyItem = new TextBlockItem();
            emptyItem.subheading = ViewUtils.getString(2131887035);
            // The insert position is the list size taken before the add, so the notification
            // points at the new last row.
            int size = adapter.models.size();
            adapter.models.add(emptyItem);
            adapter.notifyItemInserted(size);
            return;
        }
        binding.textContent.setText(discordInfoEntity.getTitle());
        ImageLoader.loadCircleBitmap(3, binding.imageFirst, discordInfoEntity.getAvatar());
        // 邀请好友
        ViewUtils.setClickListener(binding.imageSecond, v -> SearchActivity.openDiscordInviteFriend(currentInfoEntity));
        // 加载成员信息
        presenter.loadMemberData("0", false);
        // 搜索指定成员
        ViewUtils.setClickListener(binding.imageThird, v -> SearchActivity.openDiscordMemberSearch(currentInfoEntity.getDiscordId()));
        // 设置
        ViewUtils.setClickListener(binding.titleBar.getRightView(),
                v -> DiscordNotifySettingActivity.launch(discordInfoEntity));
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200L);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.media_list;
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    public static HomeDiscordMemberFragment of(HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback) {
        HomeDiscordMemberFragment fragment = new HomeDiscordMemberFragment();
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

}
