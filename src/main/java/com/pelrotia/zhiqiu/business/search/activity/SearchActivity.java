/*
 * Runs a configurable search screen. Each static open method fills a SearchLauncher with a hint,
 * title, animations, boolean extras and a list of fragment classes, then starts it. initAnim
 * copies those extras into searchParams. onCreate then builds the tab pager and wires the search
 * bar, title bar, app bar, refresh layout, recent and find panels, and an optional result fragment
 * and share row; it reads searchParams.fragmentClasses, which only initAnim fills in this class.
 * Every keyword change goes through performSearch, which switches the panels, pushes the keyword
 * to the result fragment and to each pager fragment, and may save it in the user search cache.
 */
package com.pelrotia.zhiqiu.business.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.search.fragment.BaseSearchFragment;
import com.pelrotia.zhiqiu.business.search.fragment.CommunityContentDescAllFragment;
import com.pelrotia.zhiqiu.business.search.fragment.CommunityContentDescBetterFragment;
import com.pelrotia.zhiqiu.business.search.fragment.CommunityContentDescViolationFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchAndFindDiscordFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchAttentionFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchCommunityContentDescFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchCommunityFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchContactFriendFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchDiscordContentFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchDiscordInviteFriendFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchDiscordMemberFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchFriendWhenCreateChatFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchNotesFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchStudyRoomFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchTagFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchTopicFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchUserFragment;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchPresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareDiscordInviteData;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import app.lib.text.EmptyUtils;
import app.cache.CacheManager;
import app.cache.entity.UserSearchCache;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.databinding2.SearchTabsBinding;
import app.search.ui.SearchLauncher;
import app.search.pager.SearchTabPagerAdapter;
import app.core.module.feature.search.listener.FindSearchListener;
import app.common.misc.SessionUtils;
import app.client.core.share.ShareChannel;
import g.n0.b.q.search.RecentSearchListener;
import g.n0.b.q.search.SearchBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity listens to its own search bar, recent-search list and title bar. The binding,
 * presenter, animIn and animOut it uses are not declared here and are inherited from
 * BaseMVPActivity.
 */
public class SearchActivity extends BaseMVPActivity<SearchPresenter, SearchTabsBinding> implements SearchBarListener, RecentSearchListener, TitleBarListener {
    /**
     * Filled by initAnim from the intent extras and read by almost every handler. Several field
     * names do not match the keys that feed them: for example, showKeyboard holds
     * "key_search_recent" and singleLine holds "key_enable_refresh". Check initAnim before relying
     * on a field's name.
     */
    public SearchLauncher.SearchConfig searchParams = new SearchLauncher.SearchConfig();
    /**
     * Created in onCreate. The keyboard, search and refresh handlers iterate or index its
     * fragments list, so they must not run before onCreate has assigned it.
     */
    public SearchTabPagerAdapter pagerAdapter;
    /**
     * Non-null only when a result page class arrives in "key_search_result_fragment_list";
     * onCreate then adds it into frame_container.
     */
    public BaseSearchFragment<?, ?> searchFragment;

    @Override
    public int getLayoutId() {
        return R.layout.search_tabs;
    }

    /**
     * Registered in onCreate as the search bar's keyboard callback. It passes the keyboard flag
     * and the current text to every pager fragment's onSearch, but not to the separate
     * searchFragment.
     */
    public void onKeyboardStateChanged(Boolean show) {
        boolean isShow = show;
        String searchKey = binding.searchBar.getSearchKey();
        for (BaseSearchFragment fragment : pagerAdapter.fragments) {
            fragment.onSearch(isShow, searchKey);
        }
    }

    public void hideSearchKeyboard() {
        // Shows the soft keyboard on the search field. onCreate schedules this 500 ms after
        // creation when searchParams.realTime ("key_default_show_keyboard") is set.
        KeyboardUtil.showKeyboard(binding.searchBar.editText);
    }

    /**
     * Pull-to-refresh is allowed only when singleLine ("key_enable_refresh") is set and the app
     * bar is fully expanded.
     */
    public void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (!searchParams.singleLine) {
            binding.refreshLayout.setEnabled(false);
            return;
        }
        // An offset of 0 means fully expanded, so refresh is enabled. Any collapse, for example an
        // offset of -40, makes the value negative and disables refresh, so a downward swipe
        // scrolls the app bar back instead of triggering a refresh.
        if (verticalOffset >= 0) {
            binding.refreshLayout.setEnabled(true);
        } else {
            binding.refreshLayout.setEnabled(false);
        }
    }

    /**
     * Ignored unless singleLine is set, matching the enabled state chosen in onCreate and
     * onAppBarOffsetChanged.
     */
    public void onRefresh() {
        if (!searchParams.singleLine) {
            return;
        }
        refreshCurrentFragment();
        // The spinner is cleared as soon as refresh() returns, not when any reloaded data arrives.
        binding.refreshLayout.setRefreshing(false);
    }

    public void searchDefaultKeyword() {
        // Posted on the view pager from onCreate so that the default keyword is searched after the
        // pager has been laid out.
        performSearch(searchParams.defaultKeyword);
    }

    public void showSearchKeyboard() {
        // Hides the soft keyboard. onCreate schedules this 500 ms after a default keyword is
        // applied.
        KeyboardUtil.hideKeyboard(binding.searchBar.editText);
    }

    @Override
    public void onTextChanged(String key) {
        // Every text change from the bar runs a full performSearch. If the bar reports
        // intermediate text, each non-empty value is also saved to history when showKeyboard is
        // set.
        performSearch(key);
    }

    /**
     * Called for picks from the recent-search list and possibly from the find panel. The bar text
     * is set first so the field shows the chosen keyword, then the search runs, then the keyboard
     * is dismissed.
     */
    @Override
    public void onItemSelected(String key) {
        binding.searchBar.setSearchText(key);
        performSearch(key);
        KeyboardUtil.hideKeyboard(binding.searchBar.editText);
    }

    @Override
    public void onCancel() {
        // Without a title there is no title bar to leave by, so cancel closes the screen. With a
        // title, cancel only dismisses the keyboard and the title bar's left button finishes
        // instead.
        if (EmptyUtils.isEmpty(searchParams.title)) {
            ViewUtils.finishSafely(this);
            return;
        }
        KeyboardUtil.hideKeyboard(binding.searchBar.editText);
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {
        ViewUtils.finishSafely(this);
    }

    @Override
    public void onTitleClick(View v) {

    }

    public void onFloatingButtonClick(View v) {

    }

    @Override
    public void onClearHistory() {
        // Clears the keyword list in place and persists it. This path reads the cache through
        // SessionUtils.getConfig(), as updateHistoryVisibility does, while performSearch writes
        // through CacheManager.Holder.INSTANCE.
        UserSearchCache userSearchCache = SessionUtils.getConfig().getUserSearchCache();
        userSearchCache.keywords.clear();
        userSearchCache.persist();
    }

    /**
     * A null or empty key switches back to the idle state: history and find panels may show and
     * frameContainer is hidden. Example: with "cat", both panels hide, the result container shows,
     * and every fragment receives "cat".
     */
    public final void performSearch(String key) {
        updateHistoryVisibility(EmptyUtils.isEmpty(key));
        updateFindSearchVisibility(EmptyUtils.isEmpty(key));
        if (searchFragment != null) {
            binding.frameContainer.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);
            searchFragment.setKeyword2(key);
        }
        for (BaseSearchFragment fragment : pagerAdapter.fragments) {
            fragment.setKeyword2(key);
        }
        // Saving happens only when showKeyboard ("key_search_recent") is set, which in this class
        // only openMultiTypeSearch does. A repeated keyword is not added a second time and keeps
        // its old position, but the cache is persisted again.
        if (!EmptyUtils.isEmpty(key) && searchParams.showKeyboard) {
            UserSearchCache userSearchCache = CacheManager.Holder.INSTANCE.getUserSearchCache();
            if (!userSearchCache.keywords.contains(key)) {
                userSearchCache.keywords.add(key);
            }
            userSearchCache.persist();
        }
    }

    @Override
    public void initAnim() {
        super.initAnim();
        // Read the launch configuration from the intent extras
        Intent intent = getIntent();
        searchParams.title = intent.getStringExtra("key_title");
        searchParams.buttonType = SearchLauncher.SearchButtonType.get(intent.getIntExtra("key_button_type", 0));
        searchParams.searchHint = intent.getStringExtra("key_search_hint");
        // "key_search_recent" lands in showKeyboard, the flag that gates showing and saving search
        // history.
        searchParams.showKeyboard = intent.getBooleanExtra("key_search_recent", false);
        // "key_search_find" lands in headScroll, the flag that gates the find panel and its
        // request.
        searchParams.headScroll = intent.getBooleanExtra("key_search_find", false);
        searchParams.fragmentClasses = (ArrayList) intent.getSerializableExtra("key_search_fragment_list");
        searchParams.pageClass = (Class) intent.getSerializableExtra("key_search_result_fragment_list");
        // "key_default_show_keyboard" lands in realTime, which makes onCreate show the keyboard
        // after 500 ms.
        searchParams.realTime = intent.getBooleanExtra("key_default_show_keyboard", false);
        // "key_hide_search_bar" lands in fullScreen; when true, onCreate hides the search bar.
        searchParams.fullScreen = intent.getBooleanExtra("key_hide_search_bar", false);
        searchParams.singleLine = intent.getBooleanExtra("key_enable_refresh", false);
        searchParams.forResult = intent.getBooleanExtra("is_for_result", false);
        searchParams.userId = intent.getStringExtra("key_user_id");
        // "key_real_time" lands in hideHeader, which onCreate passes to the search bar's
        // setRealTime.
        searchParams.hideHeader = intent.getBooleanExtra("key_real_time", false);
        searchParams.animIn = EnterAnimation.get(intent.getIntExtra("key_anim_in", 2));
        searchParams.animOut = ExitAnimation.get(intent.getIntExtra("key_anim_out", 2));
        // "key_enable_head_scroll" lands in showTab; when it is false, onCreate clears the app
        // bar's scroll flags.
        searchParams.showTab = intent.getBooleanExtra("key_enable_head_scroll", false);
        searchParams.hideJoinButton = intent.getBooleanExtra("key_hide_join_button", false);
        searchParams.defaultKeyword = intent.getStringExtra("key_default_keyword");
        searchParams.resId = intent.getStringExtra("key_res_id");
        // "key_show_share_channel" lands in animateEnter, which turns on the share channel row in
        // onCreate.
        searchParams.animateEnter = intent.getBooleanExtra("key_show_share_channel", false);
        // Copied into the inherited animation fields so the base activity can apply the chosen
        // enter and exit transitions.
        this.animIn = searchParams.animIn;
        this.animOut = searchParams.animOut;
    }

    public final void refreshCurrentFragment() {
        // Indexes the adapter's fragments by the pager's current page, so it relies on that list
        // being in page order.
        int currentItem = binding.viewPager.getCurrentItem();
        pagerAdapter.fragments.get(currentItem).refresh();
    }

    public final void updateFindSearchVisibility(boolean isEmpty) {
        // The panel shows only when the key is empty and headScroll ("key_search_find") is set.
        binding.findSearchContainer.setVisibility(isEmpty && searchParams.headScroll ? View.VISIBLE : View.GONE);
        if (isEmpty && searchParams.headScroll) {
            // A new request is made each time the search text becomes empty. The callback
            // re-installs the listener and replaces the panel's data with the returned list.
            presenter.findSearchRequest(list -> {
                binding.findSearchContainer.setOnRecentSearchStateChangeListener(new FindSearchListener(this));
                binding.findSearchContainer.setFlowData(list);
            });
        }
    }

    public final void updateHistoryVisibility(boolean isEmpty) {
        // History shows only when it is non-empty, the key is empty and showKeyboard is set.
        // Example: with a saved keyword, clearing the text shows the history list.
        List<String> history = SessionUtils.getConfig().getUserSearchCache().keywords;
        binding.recentSearchContainer.setVisibility(!ViewUtils.isNullOrEmpty(history) && isEmpty && searchParams.showKeyboard ? View.VISIBLE : View.GONE);
        // When showKeyboard is set, these lines take over the pager, tab and divider visibility
        // chosen in onCreate. INVISIBLE keeps their layout space while the user has typed nothing.
        if (searchParams.showKeyboard) {
            binding.viewPager.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            binding.tabLayout.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            binding.divider.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        }
        // The data is updated even while the container is hidden, so it is current when it next
        // appears.
        binding.recentSearchContainer.setFlowData(history);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the adapter and tabs are set up before updateHistoryVisibility runs,
        // so the visibility it sets for an empty key wins over the tab count check.
        super.onCreate(savedInstanceState);

        // The adapter receives searchParams, from which it takes the page fragments, and its
        // fragments list is what every keyword push iterates.
        pagerAdapter = new SearchTabPagerAdapter(getSupportFragmentManager(), searchParams);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.onPageSelected(0);
        // Tabs appear only for more than one page. Example: openMultiTypeSearch registers five
        // pages, so tabs show; openCommunitySearch registers one, so they are hidden.
        binding.tabLayout.setVisibility(searchParams.fragmentClasses.size() > 1 ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(binding.tabLayout.getVisibility());
        // Setting the limit to the page count keeps every page resident rather than recreating
        // pages as the user swipes.
        binding.viewPager.setOffscreenPageLimit(searchParams.fragmentClasses.size());

        // Read from the static field that openDiscordInviteFriend sets before starting. Each share
        // button's click handler uses this captured value.
        ShareDataEntity data = SearchLauncher.shareData;
        binding.scrollContainer.setVisibility(searchParams.animateEnter ? View.VISIBLE : View.GONE);

        if (searchParams.animateEnter) {
            // The row is rebuilt from scratch, so only buttons for installed channels remain.
            binding.rightLayout.removeAllViews();
            // Builds one text button per installed share channel, with its icon drawn above its
            // label. Channels that are not installed are skipped.
            for (ShareChannel channel : ShareChannel.values()) {
                if (!channel.isInstalled())
                    continue;
                int resId = channel.getIconRes();
                String desc = channel.getChannelText();
                TextView textView = new TextView(ViewUtils.appContext);
                textView.setTextColor(ViewUtils.getColorValue(R.color.text_42));
                textView.setTextSize(11);
                textView.setPadding(CommonUtils.dpToPx(10), 0, CommonUtils.dpToPx(10), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setCompoundDrawables(null, ViewUtils.getDrawableWithBounds(resId), null, null);
                textView.setCompoundDrawablePadding(CommonUtils.dpToPx(8));
                textView.setText(desc);
                ViewUtils.setClickCallback(textView, v -> {
                    // The chosen channel is recorded on the share data before sharing, so the
                    // share call sees which channel was picked.
                    data.setShareChannel(channel);
                    CommonUtils.shareToChannel(getCurrentActivity(), channel, data);
                });
                binding.rightLayout.addView(textView);
            }
        }

        binding.searchBar.setOnSearchStateChangeListener(this);
        binding.searchBar.setHint(searchParams.searchHint);
        binding.searchBar.setType(searchParams.buttonType);
        binding.searchBar.setVisibility(searchParams.fullScreen ? View.GONE : View.VISIBLE);
        binding.searchBar.setKeyboardStateChangedCallback(this::onKeyboardStateChanged);
        binding.searchBar.setRealTime(searchParams.hideHeader);
        // With realTime the keyboard opens after 500 ms; otherwise it is hidden immediately.
        if (searchParams.realTime) {
            ThreadUtils.postDelayedWithDelay(this::hideSearchKeyboard, 500L);
        } else {
            KeyboardUtil.hideKeyboard(binding.searchBar.editText);
        }

        // A title shows the title bar and pushes leftLayout down by 44 dp so it sits below the
        // bar. Without a title the padding is 0.
        binding.titleBar.setVisibility(EmptyUtils.isEmpty(searchParams.title) ? View.GONE : View.VISIBLE);
        binding.leftLayout.setPadding(0, CommonUtils.dpToPx(EmptyUtils.isEmpty(searchParams.title) ? 0 : 44), 0, 0);
        binding.titleBar.titleView.setText(searchParams.title);
        binding.titleBar.setTitleBarListener(this);

        binding.appBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
        // The starting enabled state matches onAppBarOffsetChanged for an expanded bar.
        binding.refreshLayout.setEnabled(searchParams.singleLine);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // Puts the screen into its empty-key state before any text is entered; the recent-search
        // listener is attached afterwards.
        updateHistoryVisibility(true);
        binding.recentSearchContainer.setOnRecentSearchStateChangeListener(this);
        updateFindSearchVisibility(true);

        // The result page is created by class name through the FragmentFactory and shown in
        // frame_container, whose visibility performSearch controls.
        if (searchParams.pageClass != null) {
            searchFragment = (BaseSearchFragment<?, ?>) getSupportFragmentManager()
                .getFragmentFactory()
                .instantiate(getClassLoader(), searchParams.pageClass.getName());
            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            tran.add(R.id.frame_container, searchFragment);
            tran.commit();
        }

        if (!searchParams.showTab) {
            // Clearing the scroll flags on the app bar's first child keeps it pinned instead of
            // letting it scroll away.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.appBar.getChildAt(0).getLayoutParams();
            params.setScrollFlags(0);
        }
        // Posting to the pager defers the default search until the pager has laid out its tabs. The
        // e.c call on the edit text follows 500 ms later.
        if (!TextUtils.isEmpty(searchParams.defaultKeyword)) {
            // The text is set first so the bar shows the keyword before the posted search runs.
            binding.searchBar.setSearchText(searchParams.defaultKeyword);
            binding.viewPager.post(this::searchDefaultKeyword);
            ThreadUtils.postDelayedWithDelay(this::showSearchKeyboard, 500L);
        }
    }

    /**
     * Single page with no title, so the tabs are hidden and cancel closes the screen.
     */
    public static void openContactFriendSearch() {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setButtonType(SearchLauncher.SearchButtonType.SHOW);
        launcher.setSearchHint(ViewUtils.getStringById(R.string.add_friend));
        launcher.enableRealTime();
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchContactFriendFragment.class);
        launcher.start();
    }

    /**
     * For-result mode is set on the launcher fields and also as an extra, which initAnim reads
     * into forResult. The bottom animations slide the screen in and out vertically.
     */
    public static void openCommunitySearchForResult(FragmentActivity activity) {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setButtonType(SearchLauncher.SearchButtonType.SHOW);
        launcher.setSearchHint(ViewUtils.getStringById(R.string.search_community));
        launcher.enableRealTime();
        launcher.arguments.putBoolean("key_hide_join_button", true);
        launcher.showKeyboardByDefault();
        launcher.forResult = true;
        launcher.resultActivity = activity;
        launcher.arguments.putBoolean("is_for_result", true);
        launcher.setAnimIn(EnterAnimation.BOTTOM_IN);
        launcher.setAnimOut(ExitAnimation.BOTTOM_OUT);
        launcher.fragmentClasses.add(SearchCommunityFragment.class);
        launcher.start();
    }

    /**
     * Returns without opening anything when userInfo is null.
     */
    public static void openAttentionSearch(SimpleUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        SearchLauncher launcher = new SearchLauncher();
        // The title depends on whose list this is: the current user gets one string, and anyone
        // else gets one of two strings chosen by comparing their gender with the MAN value.
        launcher.setTitle(ViewUtils.getStringById(CommonUtils.isCurrentUser(userInfo.getUid()) ? R.string.me_focus_topic : userInfo.getGender().equals(RegisterParams.GENDER.MAN.value) ? R.string.he_focus_topic : R.string.she_focus_topic));
        launcher.setButtonType(SearchLauncher.SearchButtonType.AUTO);
        launcher.setSearchHint(ViewUtils.getStringById(R.string.me_focus_topic_hint));
        // The search bar is hidden when viewing another user's list and shown for one's own.
        launcher.arguments.putBoolean("key_hide_search_bar", !CommonUtils.isCurrentUser(userInfo.getUid()));
        launcher.fragmentClasses.add(SearchAttentionFragment.class);
        launcher.arguments.putString("key_user_id", userInfo.getUid());
        launcher.enableRealTime();
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.start();
    }

    /**
     * Three tabs, a separate result page class, head scroll, and pull-to-refresh through
     * "key_enable_refresh".
     */
    public static void openCommunityContentDesc() {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setTitle(ViewUtils.getStringById(R.string.prohibited_droplines));
        launcher.setButtonType(SearchLauncher.SearchButtonType.AUTO);
        launcher.enableRealTime();
        launcher.enableHeadScroll();
        launcher.arguments.putBoolean("key_enable_refresh", true);
        launcher.setSearchHint(ViewUtils.getStringById(R.string.search_prohibited_droplines_key));
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(CommunityContentDescBetterFragment.class);
        launcher.fragmentClasses.add(CommunityContentDescAllFragment.class);
        launcher.fragmentClasses.add(CommunityContentDescViolationFragment.class);
        launcher.arguments.putSerializable("key_search_result_fragment_list", SearchCommunityContentDescFragment.class);
        launcher.start();
    }

    public static void openCommunitySearch() {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setButtonType(SearchLauncher.SearchButtonType.SHOW);
        launcher.setSearchHint(ViewUtils.getStringById(R.string.search_community));
        launcher.enableRealTime();
        launcher.showKeyboardByDefault();
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchCommunityFragment.class);
        launcher.start();
    }

    /**
     * Single titled page for picking friends when creating a chat.
     */
    public static void openFriendWhenCreateChat() {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setTitle(ViewUtils.getStringById(R.string.create_chat));
        launcher.setButtonType(SearchLauncher.SearchButtonType.AUTO);
        launcher.setSearchHint(ViewUtils.getStringById(R.string.add_friend_searcher_hint));
        launcher.enableRealTime();
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchFriendWhenCreateChatFragment.class);
        launcher.start();
    }

    /**
     * Builds the invite share data from the current activity and stores it in the static
     * SearchLauncher.shareData before starting, so onCreate can attach it to the share buttons.
     * The hint and title are literal strings passed as extras instead of resources.
     */
    public static void openDiscordInviteFriend(DiscordInfoEntity info) {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setButtonType(SearchLauncher.SearchButtonType.AUTO);
        launcher.arguments.putString("key_search_hint", "搜索好友");
        launcher.arguments.putString("key_title", "邀请好友");
        FragmentActivity activity = ViewUtils.getCurrentActivity();
        ShareDiscordInviteData shareData = new ShareDiscordInviteData(activity);
        shareData.setEntity(info);
        shareData.setShareDataType(ShareDataType.DISCORD_INVITE);
        shareData.createShareDataForIM();
        launcher.arguments.putBoolean("key_show_share_channel", true);
        SearchLauncher.shareData = shareData;
        launcher.enableRealTime();
        launcher.setResId(info.getDiscordId());
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchDiscordInviteFriendFragment.class);
        launcher.start();
    }

    /**
     * Two tabs, member and content, scoped by the id passed as "key_res_id".
     */
    public static void openDiscordMemberSearch(String id) {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setButtonType(SearchLauncher.SearchButtonType.SHOW);
        launcher.showKeyboardByDefault();
        launcher.arguments.putString("key_search_hint", "输入搜索内容");
        launcher.enableRealTime();
        launcher.arguments.putString("key_res_id", id);
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchDiscordMemberFragment.class);
        launcher.fragmentClasses.add(SearchDiscordContentFragment.class);
        launcher.start();
    }

    /**
     * Same as openDiscordMemberSearch but with only the member page and in for-result mode.
     */
    public static void openDiscordMemberSearchForResult(FragmentActivity activity, String id) {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setButtonType(SearchLauncher.SearchButtonType.SHOW);
        launcher.showKeyboardByDefault();
        launcher.arguments.putString("key_search_hint", "输入搜索内容");
        launcher.enableRealTime();
        launcher.arguments.putString("key_res_id", id);
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchDiscordMemberFragment.class);
        launcher.forResult = true;
        launcher.resultActivity = activity;
        launcher.arguments.putBoolean("is_for_result", true);
        launcher.start();
    }

    /**
     * Single titled page; the hint is a literal string passed as an extra.
     */
    public static void openAndFindDiscord() {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setTitle(ViewUtils.getStringById(R.string.and_find_discord));
        launcher.setButtonType(SearchLauncher.SearchButtonType.AUTO);
        launcher.arguments.putString("key_search_hint", "输入社区名称进行搜索");
        launcher.enableRealTime();
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchAndFindDiscordFragment.class);
        launcher.start();
    }

    /** Opens the multi-type search with nothing typed. */
    public static void launch() {
        openMultiTypeSearch(null);
    }

    /**
     * The key becomes the default keyword. A null or empty key skips the default search in
     * onCreate.
     */
    public static void launchWithKeyword(String key) {
        openMultiTypeSearch(key);
    }

    /**
     * The only launcher here that sets "key_search_recent" and "key_search_find", so only this
     * screen shows search history, saves keywords and loads the find panel. It opens with five
     * tabs.
     */
    public static void openMultiTypeSearch(String key) {
        SearchLauncher launcher = new SearchLauncher();
        launcher.arguments.putBoolean("key_search_recent", true);
        launcher.arguments.putBoolean("key_search_find", true);
        launcher.setButtonType(SearchLauncher.SearchButtonType.SHOW);
        launcher.setSearchHint(ViewUtils.getStringById(R.string.search_all_types));
        launcher.showKeyboardByDefault();
        launcher.enableHeadScroll();
        launcher.arguments.putString("key_default_keyword", key);
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchNotesFragment.class);
        launcher.fragmentClasses.add(SearchCommunityFragment.class);
        launcher.fragmentClasses.add(SearchTopicFragment.class);
        launcher.fragmentClasses.add(SearchUserFragment.class);
        launcher.fragmentClasses.add(SearchStudyRoomFragment.class);
        launcher.start();
    }

    /**
     * Tag search in for-result mode; the bottom animations slide it in and out vertically.
     */
    public static void openTagSearchForResult(Activity activity) {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setSearchHint(ViewUtils.getStringById(R.string.search_tag));
        launcher.setButtonType(SearchLauncher.SearchButtonType.SHOW);
        launcher.showKeyboardByDefault();
        launcher.enableRealTime();
        launcher.setAnimIn(EnterAnimation.BOTTOM_IN);
        launcher.setAnimOut(ExitAnimation.BOTTOM_OUT);
        launcher.fragmentClasses.add(SearchTagFragment.class);
        launcher.forResult = true;
        launcher.resultActivity = activity;
        launcher.arguments.putBoolean("is_for_result", true);
        launcher.start();
    }

    /**
     * Titled topic search in for-result mode. It uses the same hint string as
     * openCommunityContentDesc.
     */
    public static void openTopicSearchForResult(Activity activity) {
        SearchLauncher launcher = new SearchLauncher();
        launcher.setTitle(ViewUtils.getStringById(R.string.search_topic));
        launcher.setButtonType(SearchLauncher.SearchButtonType.AUTO);
        launcher.enableRealTime();
        launcher.setSearchHint(ViewUtils.getStringById(R.string.search_prohibited_droplines_key));
        launcher.enableHeadScroll();
        launcher.showKeyboardByDefault();
        launcher.setAnimIn(EnterAnimation.DEFAULT);
        launcher.setAnimOut(ExitAnimation.DEFAULT);
        launcher.fragmentClasses.add(SearchTopicFragment.class);
        launcher.forResult = true;
        launcher.resultActivity = activity;
        launcher.arguments.putBoolean("is_for_result", true);
        launcher.start();
    }

}
