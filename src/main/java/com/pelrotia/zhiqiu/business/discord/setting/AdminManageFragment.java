/*
 * Shows the administrator management tab page for a single discord. The page has two member-list
 * tabs built by the base class, and search text is sent to a different presenter query depending
 * on which tab is showing. The loading and paging hooks do nothing here.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.list.presenter.PageStateHelper;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;
import app.databinding2.BodyContainerBinding;

public class AdminManageFragment extends BaseDiscordSettingTabFragment<DiscordSettingPresenter, BodyContainerBinding> {
    /**
     * The shared title bar is retitled as soon as the fragment is constructed. discordId has to be
     * set before onInflated runs, because the base init reads it when it builds the tab fragments.
     */
    public AdminManageFragment(TitleBar titleBar, String discordId) {
        titleBar.titleView.setText(ViewUtils.getString(R.string.admin_list));
        this.discordId = discordId;
    }

    @Override
    public void searchTextChanged(String content) {
        // The current page is read before the presenter null check, so binding must already be
        // inflated whenever search text changes.
        int position = binding.includedBody.viewPager.getCurrentItem();
        if (presenter == null) {
            return;
        }
        // Page index 0 maps to type 1 and any other index maps to type 4. This matches the order
        // of the {1, 4} array that is passed to init.
        if (position == 0) {
            presenter.searchMemberList(discordId, 0, content, 1);
        } else {
            presenter.fetchBanOrAdminMemberList(discordId, 0, content, 4);
        }
    }

    @Override
    public void onInflated(View rootView, Bundle savedInstanceState) {
        // The array order sets the tab order. Reordering it without also changing
        // searchTextChanged would send search text to the wrong query.
        init(binding.includedBody, new int[]{1, 4});
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_discord_setting;
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void dismissLoadingDialog() {
        // Without an explicit delay, the call is forwarded with 200 milliseconds.
        this.dismissLoadingDialog(200L);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }
}
