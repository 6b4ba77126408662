/*
 * Base class for setting pages made of a search bar over a set of member-list tabs. A subclass
 * sets discordId and calls init with a search-tab binding and an array of type codes. init creates
 * one MembersListFragment per code, wires them into the view pager and sliding tabs, and listens
 * to the search bar. On each text change, the subclass's searchTextChanged runs first. The tabs
 * and status bar are then hidden while text is present, and only the visible tab refreshes its
 * member count.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSettingView;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import app.databinding2.SearchTabBinding;
import app.discord.view.defaults.DiscordSettingViewDefaults;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageStateHelper;
import app.core.pager.ViewPagerAdapter;
import app.search.ui.SearchLauncher.SearchButtonType;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;
import g.n0.b.q.search.SearchBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName BaseDiscordSettingTabFragment
 * @Description 设置tab
 */
public abstract class BaseDiscordSettingTabFragment<Presenter extends BasePresenter, Binding extends ViewDataBinding>
        extends BaseMVPFragment<Presenter, Binding> implements DiscordSettingView {

    /**
     * Subclasses must set this before calling init, because initFragments passes it to each tab
     * fragment.
     */
    public String discordId;

    /**
     * getLayoutResId forwards to this method, so the subclass decides which layout gets inflated.
     */
    public abstract int layoutResId();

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
        this.dismissLoadingDialog(200L);
    }

    /**
     * This method is called on every text change, including when the text is cleared to empty, and
     * before the tab visibility is updated.
     */
    public abstract void searchTextChanged(String newText);

    @Override
    public void onInflated(View rootView, Bundle savedInstanceState) {

    }

    /**
     * setRealTime makes the search bar report every keystroke. Each entry in tabTitleRes becomes
     * one tab, in the same order.
     */
    public void init(SearchTabBinding tabBinding, int[] tabTitleRes) {
        tabBinding.searchBar.setType(SearchButtonType.HIDE);
        tabBinding.searchBar.setRealTime(true);
        tabBinding.searchBar.setHint(ViewUtils.getString(R.string.search));
        final List<BaseViewPagerFragment<?, ?>> fragments = initFragments(tabBinding, tabTitleRes);
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        tabBinding.viewPager.setAdapter(adapter);
        // The adapter must be set on the pager before the sliding tab layout is attached, because
        // the tab layout reads its pages from the pager.
        tabBinding.slidingTabLayout.setViewPager(tabBinding.viewPager);
        tabBinding.slidingTabLayout.onPageSelected(0);
        tabBinding.viewPager.setCurrentItem(0);
        // Setting the limit to the fragment count keeps every tab alive; with the {1, 4} array
        // that is 2, so both lists survive tab switches.
        tabBinding.viewPager.setOffscreenPageLimit(fragments.size());
        tabBinding.searchBar.setOnSearchStateChangeListener(new SearchBarListener() {
            @Override
            public void onTextChanged(String newText) {
                BaseDiscordSettingTabFragment.this.searchTextChanged(newText);
                // Empty text shows the tabs and non-empty text hides them. For example, typing "a"
                // hides them, and deleting back to "" shows them again.
                int tabVisibility = TextUtils.isEmpty(newText) ? View.VISIBLE : View.GONE;
                tabBinding.slidingTabLayout.setVisibility(tabVisibility);
                VdsAgent.onSetViewVisibility(tabBinding.slidingTabLayout, tabVisibility);
                int dividerVisibility = TextUtils.isEmpty(newText) ? View.VISIBLE : View.GONE;
                tabBinding.statusBarView.setVisibility(dividerVisibility);
                VdsAgent.onSetViewVisibility(tabBinding.statusBarView, dividerVisibility);
                // The count refresh runs after searchTextChanged, so the visible tab updates after
                // the subclass has issued its query.
                updateAllMemberCount(newText, fragments);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Each fragment is created with the search key the bar holds at that moment, together with the
     * type code and discordId.
     */
    private List<BaseViewPagerFragment<?, ?>> initFragments(SearchTabBinding binding, int[] tabTitleRes) {
        final List<BaseViewPagerFragment<?, ?>> fragments = new ArrayList<>();
        for (int res : tabTitleRes) {
            fragments.add(MembersListFragment.of(res, discordId, binding.searchBar.getSearchKey()));
        }
        return fragments;
    }

    private void updateAllMemberCount(String newText, List<BaseViewPagerFragment<?, ?>> fragments) {
        // With no fragments there is nothing to update.
        if (ViewUtils.isEmpty(fragments)) {
            return;
        }
        for (BaseViewPagerFragment<?, ?> fragment : fragments) {
            // Only the first fragment whose user-visible hint is set gets refreshed; the cast
            // holds because initFragments only creates MembersListFragment instances.
            if (fragment.getUserVisibleHint()) {
                ((MembersListFragment) fragment).updateAllMemberCountUI(newText);
                break;
            }
        }
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public void showCurrentTabAllCount(int currentTabAllCount, int allCount) {
        DiscordSettingViewDefaults.showCurrentTabAllCount(this, currentTabAllCount, allCount);
    }

    @Override
    public int getLayoutResId() {
        return layoutResId();
    }
}
