/*
 * Preference screen for the community's join setting. startLoadData sets the only_invite_join
 * switch from the entity's join type, and a tap on any switch preference sends join type 1 or 0
 * for the entity's id through the presenter. Both paths read discordInfo without a null check, so
 * setDiscordInfo must be called before data loads or a switch is tapped.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.business.setting.fragment.BasePreferenceFragment;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;

/**
 * 邀请设置
 */
public class InviteSettingFragment extends BasePreferenceFragment<DiscordSettingPresenter> {


    public DiscordInfoEntity discordInfo;


    /**
     * Puts a fixed title text on the host's title bar at construction.
     */
    public InviteSettingFragment(TitleBar titleBar) {
        titleBar.titleView.setText("社区隐私状态");
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }


    @Override
    public void startLoadData() {
        // Only join type 1 turns the switch on; 0 or any other value leaves it off.
        bingSwitch("only_invite_join",discordInfo.getJoinType() == 1);
    }


    @Override
    public int getResId() {
        return R.xml.preference_join_setting;
    }

    @Override
    public int titleId() {
        return R.string.discord_privacy;

    }
    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }


    @Override
    public void setCanLoadMore(boolean result){

    }
    @Override
    public void stopRefresh(){

    }

    @Override
    public void showLoadingProgressDialog() {

    }
    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200L);
    }

    @Override
    public void dismissLoadingDialog(long delay) {

    }


    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference instanceof SwitchPreferenceCompat) {
            // The switch has already toggled when this method runs, so the value sent follows the
            // new state: checked sends 1, unchecked sends 0.
            boolean isChecked = ((SwitchPreferenceCompat) preference).isChecked();
            presenter.setJoinType(discordInfo.getDiscordId(), isChecked ? 1 : 0);
        }
        return super.onPreferenceTreeClick(preference);
    }


    public void setDiscordInfo(DiscordInfoEntity discordInfo) {
        this.discordInfo = discordInfo;
    }
}
