/*
 * Two-tab screen for kicking out or banning members of the group discordId, built on
 * BaseDiscordSettingTabFragment. onInflated sets up the tabs with types 2 and 3. searchTextChanged
 * reruns the search for the visible tab from page 0: tab 0 calls searchMemberList with type 2, and
 * any other tab calls fetchBanOrAdminMemberList with type 3.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.databinding2.ContainerBinding;
import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;

/**
 * 踢出圈子/封禁
 */
public class KickOutOrBanFragment extends BaseDiscordSettingTabFragment<DiscordSettingPresenter, ContainerBinding> {

    /**
     * discordId is inherited from the base class. Setting it here gives searchTextChanged the
     * group to query.
     */
    public KickOutOrBanFragment(TitleBar mTitleBar, String discordId) {

        String title = ViewUtils.getStringById(R.string.kick_ban);
        mTitleBar.titleView.setText(title);
        this.discordId = discordId;


    }


    @Override
    public boolean isShowLoading() {
        return false;
    }


    @Override
    public int layoutResId() {
        return R.layout.container;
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
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200L);
    }

    @Override
    public void searchTextChanged(String searchText) {
        // Tab index 0 maps to type 2 and any other index to type 3, matching the order of the
        // array passed to init.
        int currentTab = binding.innerBinding.viewPager.getCurrentItem();
        if (presenter == null) {
            return;
        }
        if (currentTab == 0) {
            presenter.searchMemberList(discordId,0,searchText,2);
        } else {
            presenter.fetchBanOrAdminMemberList(discordId, 0, searchText,3);
        }
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        // The order of this array must stay in line with the tab branches in searchTextChanged.
        init(binding.innerBinding, new int[]{2,3});
    }

}
