/*
 * Abstract base for Discord home pager sub-pages that gives every DiscordSubPageView callback a
 * default, so each page overrides only what it uses. It keeps the current server and channel
 * entities pushed in by onDiscordChanged and onChannelChanged and returns them from the matching
 * getters. Most callbacks here do nothing. The relation check passes, the title is empty, no
 * loading is shown, and there is no recycler view or at-me view.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSubPageView;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;

public abstract class HomeDiscordBaseSubFragment<P extends BasePresenter<?>, B extends ViewDataBinding> extends BaseViewPagerFragment<P, B> implements DiscordSubPageView {

    /**
     * Stored by setPageChangeCallback; nothing in this class reads it.
     */
    public HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback;
    /**
     * Null until onDiscordChanged is first called, so the getter can return null.
     */
    public DiscordInfoEntity currentInfoEntity;
    /**
     * Null until onChannelChanged is first called.
     */
    public DiscordChannelEntity currentChannelEntity;

    public void setPageChangeCallback(HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
    }

    public void onDiscordChanged(DiscordInfoEntity data) {
        currentInfoEntity = data;
    }

    @Override
    public DiscordInfoEntity getCurrentInfoEntity() {
        return currentInfoEntity;
    }

    @Override
    public DiscordChannelEntity getCurrentChannelEntity() {
        return currentChannelEntity;
    }

    public void onChannelChanged(DiscordChannelEntity data) {
        currentChannelEntity = data;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void loadChatWithUserDataFinish(SimpleUserInfo userInfo) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void updateUiForFollowByBall(IMBusinessExtra data) {

    }

    @Override
    public void onBallTipHidden() {

    }

    @Override
    public boolean checkThrowBallUserRelation() {
        // Defaults to true, so pages that do not override it never block on the user relation
        // check.
        return true;
    }

    /**
     * Only the channel list page shows the create/join popup; other pages ignore it.
     */
    @Override
    public void showCreateOrAddDiscordDialog(float freeSpace) {

    }

    @Override
    public void onDiscordSelect(DiscordInfoEntity discordInfoEntity) {

    }

    @Override
    public void onChannelSelect(DiscordChannelEntity discordChannelEntity) {

    }

    @Override
    public void onChannelSelectAfterClick() {

    }

    @Override
    public void showKeyboardForReply(com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData data) {

    }

    @Override
    public void scrollToChatPageBottom(boolean animate) {

    }

    /**
     * Only the chat page has an @-me bar.
     */
    @Override
    public com.pelrotia.zhiqiu.widget.AtMeView atMeView() {
        // Null on pages that do not override it, so callers must handle a missing view.
        return null;
    }

    /**
     * Only the chat page shows mute state; other pages ignore it.
     */
    @Override
    public void updateTargetUserBanStatus(String discordId, String targetUserId, int mute) {

    }

    @Override
    public void dismissSwipeRefreshLayout(int state) {

    }

    @Override
    public void dismissLoadingDialog() {
        // Forwards to the overload that takes a delay, with 200L.
        dismissLoadingDialog(200L);
    }

    @Override
    public String title() {
        return "";
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        // Null by default; pages with a list override it.
        return null;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // The empty-state model is the shared no-more model built for this fragment.
        return PageStateHelper.createNoMoreModel(this);
    }
}
