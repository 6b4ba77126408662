/*
 * One view-pager page that lists group members of a given type, filtered by a keyword. of creates
 * the page with its id, keyword and type. onInflated hands the recycler view to the presenter with
 * these values, and startLoadData fetches page 0, using searchMemberList for the all-members type
 * and fetchBanOrAdminMemberList for other types. The page title and the count header text are
 * chosen by asking DiscordSettingHelper which tab the type belongs to. The presenter reports back
 * through setCanLoadMore, stopRefresh and showCurrentTabAllCount.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSettingView;
import com.pelrotia.zhiqiu.business.discord.setting.helper.DiscordSettingHelper;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import app.databinding2.ListTextBinding;
import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;

/**
 * 封禁列表/管理员列表
 */
public class MembersListFragment extends BaseViewPagerFragment<DiscordSettingPresenter, ListTextBinding> implements DiscordSettingView {

    /**
     * The default 0 makes startLoadData skip loading; of sets the real type.
     */
    public int currentType = 0;
    public String discordId;
    public String keyword;

    /**
     * Creates one page per tab. The type decides which loader, title and count text the page uses.
     */
    public static MembersListFragment of(int type,String discordId,String keyword) {
        MembersListFragment settingFragment = new MembersListFragment();
        settingFragment.setDiscordId(discordId);
        settingFragment.setKeyword(keyword);
        settingFragment.setCurrentType(type);
        return settingFragment;
    }

    public void setDiscordId(String discordId) {
        this.discordId = discordId;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.list_text;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }


    @Override
    public boolean isShowLoading() {
        return false;
    }


    @Override
    public void setCanLoadMore(boolean result) {
        // Sets whether more pages can be requested, then ends the pending load-more on the list.
        binding.recyclerView.setCanLoadMore(result);
        binding.recyclerView.finishLoadMore();
    }



    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200L);
    }


    @Override
    public void stopRefresh(){
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {

        // The presenter gets the same id, keyword and type that startLoadData later uses to
        // request the first page.
        presenter.initRecyclerView(binding.recyclerView,discordId,keyword,currentType);

    }

    @Override
    public void startLoadData() {
        // Both checks return without loading: when there is no presenter yet, or when the type is
        // still the default 0.
        if (presenter == null) return;
        if (this.currentType == 0) return;
        if (DiscordSettingHelper.instance.isAllTab(this.currentType)) {
            // Page 0 requests the first page. The type is passed along so the presenter knows
            // which tab made the request.
            presenter.searchMemberList(this.discordId,0,this.keyword,this.currentType);
        } else {
            presenter.fetchBanOrAdminMemberList(this.discordId,0,this.keyword,this.currentType);
        }
    }
    @Override
    public String title() {
        if (DiscordSettingHelper.instance.isAllTab(this.currentType)) {
            return ViewUtils.getStringById(R.string.discord_all_members);
        } else if (DiscordSettingHelper.instance.isBanTab(this.currentType)) {
            return ViewUtils.getStringById(R.string.discord_banned_list);
        } else if (DiscordSettingHelper.instance.isAdminTab(this.currentType)) {
            return ViewUtils.getStringById(R.string.discord_admin_list);
        }
        // Types that none of the helper checks recognise get an empty title.
        return "";
    }
    public void updateAllMemberCountUI(String text) {
        boolean hidden = TextUtils.isEmpty(text);
        TextView textContent = binding.textContent;
        int visibility = hidden ? View.VISIBLE : View.GONE;
        textContent.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(textContent, visibility);
    }

    @Override
    public void showCurrentTabAllCount(int count, int tabType) {
        // The ban tab uses the group count string and the admin tab uses the admin count string.
        // Every other type, including the all-members tab, uses the member count string.
        if (DiscordSettingHelper.instance.isBanTab(tabType)) {
            binding.textContent.setText(ViewUtils.getStringFormatted(R.string.item_drag_group_count,count));
        } else if (DiscordSettingHelper.instance.isAdminTab(tabType)) {
            binding.textContent.setText(ViewUtils.getStringFormatted(R.string.item_drag_admin_count,count));
        } else {
            binding.textContent.setText(ViewUtils.getStringFormatted(R.string.item_drag_member_count,count));
        }
    }
}
