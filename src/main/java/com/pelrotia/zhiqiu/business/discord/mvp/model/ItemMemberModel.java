/*
 * Binds one member row of the discord settings list: avatar, nickname and up to two action buttons
 * whose labels depend on tabType and on the member's remaining mute time. The first button runs
 * DiscordSettingHelper.button1Action and relabels itself from the ButtonActionData that comes
 * back. The second runs button2Action and, on success, hands this model to kickOutCallback so the
 * owning list can drop the row. leftStats is hidden on the signed-in user's own row.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.entity.ButtonActionData;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordMemberListEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.business.discord.setting.helper.DiscordSettingHelper;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.StatsRowBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.util.Arrays;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Builder;

/**
 * 成员管理item  数据{@link DiscordMemberListEntity.DiscordUserInfo}
 */
@Builder
@AllArgsConstructor
public class ItemMemberModel extends BasePresenterModel<DiscordSettingPresenter, ItemMemberModel.ViewHolder> {

    /**
     * Chooses the button set in bindData: 1 and 4 give the admin toggle, 2 and 3 give the mute and
     * kick buttons.
     */
    public final int tabType;
    public final DiscordMemberListEntity.DiscordUserInfo itemMember;
    public final String discordId;
    /**
     * May be null, in which case a successful kick leaves the list unchanged here.
     */
    public final SingleCallback<ItemMemberModel> kickOutCallback;

    @Override
    public int getLayoutRes() {
        return R.layout.item_discord_member;
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    /**
     * The tab switch and the click handlers both branch on tabType, so a new tab value must be
     * handled in both places.
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public void bindData(@NonNull ViewHolder holder) {
        StatsRowBinding binding = holder.binding;
        ImageLoader.loadAvatar(itemMember.getAvatar(), binding.avatar);
        binding.thirdStat.setText(itemMember.getNickName());

        // 剩余禁言天数（向上取整，不足一天按一天计）
        int days = (int) Math.ceil((itemMember.getMuteTime() * 1f * 1000) / 8.64E07F);
        // A zero or negative muteTime ends with 0 days, which selects the plain mute label and, on
        // tab 2, the days == 0 background.
        if (days <= 0) {
            days = itemMember.getMuteTime() > 0 ? 1 : 0;
        }
        String button1ShowText = days > 0 ? String.format(Locale.CHINA, "禁言剩余%d天", days) : "禁言";

        // Tab values other than 1 to 4 set no button text here.
        switch (tabType){
            case 1:
            // These tabs hide the second button and label the first by whether the member's role
            // is already admin.
            case 4:{
                binding.secondStat.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.secondStat, View.GONE);
                final String button1ShowText1 = DiscordSettingHelper.instance.isAdmin(itemMember.getRole()) ?
                        "取消管理员" : "任命管理员";
                binding.firstStat.setText(button1ShowText1);
                break;
            }
            case 2:{
                binding.firstStat.setText(button1ShowText);
                // Tab 2 picks the background by whether the member is currently muted. Tab 3
                // always uses the resource that tab 2 uses for a muted member.
                binding.firstStat.setBackgroundResource(days == 0 ? 2131231282 : 2131231308);
                binding.secondStat.setText("踢出");
                break;
            }
            case 3:{
                binding.firstStat.setText(button1ShowText);
                binding.firstStat.setBackgroundResource(2131231308);
                binding.secondStat.setText("踢出");
                break;
            }
        }

        // Rows for the signed-in user, as reported by ViewUtils.isCurrentUser, get no action
        // buttons.
        final int leftStatsVisibility = ViewUtils.isCurrentUser(itemMember.getUid()) ? View.GONE : View.VISIBLE;
        binding.leftStats.setVisibility(leftStatsVisibility);
        VdsAgent.onSetViewVisibility(binding.leftStats, leftStatsVisibility);

        // Snapshot of the row state at bind time, passed to both button actions.
        final ButtonActionData data = ButtonActionData.builder()
                .discordId(discordId)
                .role(itemMember.getRole())
                .days(days)
                .remoteId(itemMember.getUid())
                .build();

        ViewUtils.setClickListeners(Arrays.asList(binding.firstStat, binding.secondStat), v -> {
            if(binding.firstStat == v){
                // The helper calls back with the post-action state; a null result leaves the
                // labels as they are.
                DiscordSettingHelper.instance.button1Action(tabType, data, buttonActionData -> {
                    if (buttonActionData == null) {
                        return;
                    }

                    // The label is rebuilt from the returned days and role, not from itemMember,
                    // which is not changed here.
                    if (tabType == 2 || tabType == 3){
                        final String button1Text = buttonActionData.days > 0 ? String.format(Locale.CHINA, "禁言剩余%d天", buttonActionData.days) : "禁言";
                        binding.firstStat.setText(button1Text);
                    }

                    if(tabType == 1 || tabType == 4){
                        final String button1Text = DiscordSettingHelper.instance.isAdmin(buttonActionData.role) ? "取消管理员" :
                                "任命管理员";
                        binding.firstStat.setText(button1Text);
                    }

                    // On every tab the background comes from the returned buttonBGRes.
                    binding.firstStat.setBackgroundResource(buttonActionData.buttonBGRes);
                });
            }
            if(binding.secondStat == v){
                // Only a successful kick reaches kickOutCallback. The model itself is passed so
                // the owner removes this exact row.
                DiscordSettingHelper.instance.button2Action(tabType, data, isSuccess -> {
                    if (!isSuccess) {
                        return;
                    }

                    if(kickOutCallback != null) {
                        kickOutCallback.accept(this);
                    }
                });
            }
        });
    }

    /**
     * Holder whose binding field gives typed access to the row views used in bindData.
     */
    public static class ViewHolder extends BaseViewHolder<StatsRowBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
