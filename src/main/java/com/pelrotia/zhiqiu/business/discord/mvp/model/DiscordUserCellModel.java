/*
 * Binds one Discord member into a follow-style row with nickname, avatar, an optional description,
 * an online badge and an action button. isForResult switches the row between two modes. In result
 * mode the button is hidden and tapping the row passes the member to moreClickCallback. Otherwise
 * tapping opens the member's profile page, and the button passes the member to moreClickCallback
 * when one is set.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordMemberListEntity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;

import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.ListItem;
import app.util.text.StringUtils;
import app.core.SingleCallback;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.FollowItemBinding3;
import app.list.presenter.holder.BaseViewHolder;

public class DiscordUserCellModel extends ListItem<DiscordUserCellModel.ViewHolder> {

    public DiscordMemberListEntity.DiscordUserInfo userInfo;
    /**
     * When true the row acts as a picker: the action button is hidden and a tap reports the member
     * instead of opening the profile.
     */
    public boolean isForResult;
    /**
     * Neither constructor sets this; it comes only through setMoreClickCallback.
     */
    public SingleCallback<DiscordMemberListEntity.DiscordUserInfo> moreClickCallback;

    public DiscordUserCellModel(DiscordMemberListEntity.DiscordUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public DiscordUserCellModel(DiscordMemberListEntity.DiscordUserInfo userInfo, boolean isForResult) {
        this.userInfo = userInfo;
        this.isForResult = isForResult;
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.follow_item;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        holder.binding.nameText.setText(userInfo.getNickName());
        ImageLoader.loadAvatar(userInfo.getAvatar(),holder.binding.avatarImage);
        holder.binding.descText.setText(userInfo.getDesc());
        // An empty description uses GONE, so the line takes no space in the row.
        int descVisibility = StringUtils.isEmpty(userInfo.getDesc())?View.GONE:View.VISIBLE;
        holder.binding.descText.setVisibility(descVisibility);
        VdsAgent.onSetViewVisibility(holder.binding.descText, descVisibility);
        int actionVisibility = isForResult?View.GONE:View.VISIBLE;
        holder.binding.followButton.setVisibility(actionVisibility);
        VdsAgent.onSetViewVisibility(holder.binding.followButton, actionVisibility);
        // An isOnline value of 0 picks B1 and any other value picks C3; the badge background is
        // built from that colour, Bg1 and a 1dp value.
        int colorId= userInfo.getIsOnline()==0? R.color.B1:R.color.C3;
        holder.binding.badgeImage.setBackground(ViewUtils.createBackground(CommonUtils.getColor(colorId),CommonUtils.getColor(R.color.Bg1),ViewUtils.dp(1.0F)));
        holder.binding.followButton.setVisibility(isForResult?View.GONE:View.VISIBLE);
        CommonUtils.setOnClick(holder.itemView,  view -> {
            // In result mode the callback is called without a null check, so setMoreClickCallback
            // must be called before such a row can be tapped.
            if (isForResult){
                moreClickCallback.accept(userInfo);
            }else {
                UserMainPageActivity.launch(userInfo.getUid());
            }
        });
        CommonUtils.setOnClick(holder.binding.followButton,  view -> {
            // The button is visible only outside result mode, and there the callback is optional.
            if (moreClickCallback!=null){
                moreClickCallback.accept(userInfo);
            }
        });
    }

    public void setMoreClickCallback(SingleCallback<DiscordMemberListEntity.DiscordUserInfo> moreClickCallback) {
        this.moreClickCallback = moreClickCallback;
    }

    public static class ViewHolder extends BaseViewHolder<FollowItemBinding3> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
