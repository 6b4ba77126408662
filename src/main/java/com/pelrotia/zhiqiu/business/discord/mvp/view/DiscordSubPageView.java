/*
 * Declares the view contract for the discord sub page, which builds on TogetherChatView. On top of
 * the chat and page hooks it inherits, it adds selection callbacks for a discord and a channel,
 * getters that return the current selection, reply and keyboard control, per-user mute updates, an
 * AtMeView accessor and a dialog call that takes a float. A presenter that drives this view can
 * read the selection back through the two getters after it has sent the select callbacks.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.view;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.widget.AtMeView;

import app.im.plan.TogetherChatView;
import app.ui.feed.items.TextBlockItem;

/**
 * @ClassName DiscordSubPageView
 * @Description 秘境-秘境子页
 */
public interface DiscordSubPageView extends TogetherChatView {
    /**
     * This callback carries the chosen discord; getCurrentInfoEntity is the matching getter for
     * reading the selection back.
     */
    void onDiscordSelect(DiscordInfoEntity discordInfoEntity);

    /**
     * This callback carries the chosen channel; getCurrentChannelEntity is the matching getter for
     * reading it back.
     */
    void onChannelSelect(DiscordChannelEntity discordChannelEntity);

    /**
     * The method takes no arguments, so an implementation has to work from state it already holds,
     * such as the current channel.
     */
    void onChannelSelectAfterClick();

    @Override
    boolean checkThrowBallUserRelation();

    /**
     * 返回当前选择的秘境信息
     */
    DiscordInfoEntity getCurrentInfoEntity();

    /**
     * 返回当前选择的秘境频道信息
     */
    DiscordChannelEntity getCurrentChannelEntity();

    @Override
    void onBallTipHidden();

    @Override
    CommonRecyclerView getRecyclerView();

    /**
     * Unlike getRecyclerView, this accessor is not inherited from TogetherChatView.
     */
    AtMeView atMeView();

    /**
     * 更新ui
     *
     * @param extra
     */
    @Override
    void updateUiForFollowByBall(IMBusinessExtra extra);

    @Override
    void scrollToChatPageBottom(boolean animate);

    /**
     * 唤出键盘switch，展示replyView，并设置replyData
     *
     * @param data
     */
    void showKeyboardForReply(ItemFullMessageData data);

    /**
     * 传递过来的是否mute
     *
     * @param targetUserId
     * @param mute
     */
    void updateTargetUserBanStatus(String discordId, String targetUserId, int mute);

    @Override
    void loadChatWithUserDataFinish(SimpleUserInfo simpleUserInfo);

    /**
     * The float is passed straight through to the implementation; nothing in this interface limits
     * its range.
     */
    void showCreateOrAddDiscordDialog(float freeSpace);

    @Override
    void dismissLoadingDialog();

    @Override
    void dismissLoadingDialog(long delay);

    @Override
    void dismissSwipeRefreshLayout(int status);

    @Override
    FragmentActivity getCurrentActivity();

    @Override
    TextBlockItem getEmptyModel();

    @Override
    boolean isShowLoading();

    @Override
    void setCanLoadMore(boolean canLoadMore);

    @Override
    void showLoadingProgressDialog();

    @Override
    void stopRefresh();
}
