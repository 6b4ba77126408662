/*
 * Runs the app's main screen: a bottom tab bar driven by a Navigation-component graph, a side
 * drawer, and a few status bubbles and dialogs. onCreate builds the NavController with a custom
 * fragment navigator and a graph from the presenter, then registers the bottom-tab and drawer
 * listeners, event-bus observers, a timer-phase listener and a teenager-mode dialog shown at most
 * once a day. Tab changes go through setSelectedItemId into the bottom-nav listener, which
 * navigates, records currentTab and swaps icons; selectTab and handleTabIndexIntent reach that
 * listener from intents and clicks, and afterwards scroll the chosen tab's inner pager. The static
 * launch helpers put extras on intents that onCreate and onNewIntent read back. currentTab and
 * networkState are shared by the tab listener, the timer listener and refreshMenuIcons to pick the
 * study tab's icon.
 */
package com.pelrotia.zhiqiu.business.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMSession;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.rifle.Rifle;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.discord.api.DiscordAddApi;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordFragment;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordMainFragment;
import com.pelrotia.zhiqiu.business.home.entity.HomeMaskVisibleEvent;
import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.entity.UpdateRedPointEvent;
import com.pelrotia.zhiqiu.business.home.entity.event.HomeTabShowEvent;
import com.pelrotia.zhiqiu.business.home.entity.event.PaperBallMessageTipEvent;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeBottomTabPresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeNotificationPresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomePagePresenter;
import com.pelrotia.zhiqiu.business.home.ui.HomeCommunityFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeMineFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeNotificationFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeStudyRoomNewStyleFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNoteSubShareFragment;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.ReceiveItemMessageEvent;
import com.pelrotia.zhiqiu.business.invitation.InvitationActivity;
import com.pelrotia.zhiqiu.business.recommend.activity.RecommendUserActivity;
import com.pelrotia.zhiqiu.business.setting.activity.SettingsActivity;
import com.pelrotia.zhiqiu.business.valmeto.ui.TomatoTaskActivity;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.business.tools.activity.PublisherSelectActivity;
import com.pelrotia.zhiqiu.common.ForegroundServiceHelper;
import com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity;
import com.pelrotia.zhiqiu.common.entity.RedPointCountEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.receiver.NetWorkChangeReceiver;
import com.pelrotia.zhiqiu.common.simplepage.activity.SubscribeTopicListActivity;

import app.common.util.AppUtils;
import app.common.util.DialogDismisser;
import app.comment.ui.CommentPanelController;
import app.home.bind.AppStartupController;
import ui.profile.NotifyBannerView;
import app.tomato.timer.TimerListenerAdapter;
import app.tomato.timer.PhaseType;
import app.tomato.timer.TomatoTaskStateMachine;
import app.cache.entity.AppConfigCache;
import app.cache.CacheManager;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.core.pager.ViewPagerAdapter;
import app.emoji.RedPointCountLoader;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.databinding2.FollowCommunityBinding;
import app.databinding2.IconTextBinding5;
import app.databinding2.MainDrawerBinding;
import app.databinding2.TabHeaderBinding;
import app.list.presenter.BasePresenter;
import app.common.misc.SeparatorViewDecorator;
import app.common.misc.SessionUtils;
import app.common.misc.TrackEvent;
import com.pelrotia.zhiqiu.ui.navigation.FixFragmentNavigator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 主页有关业务实现的类，拆分navController的设置于HomeBottomTabPresenter
 */
public class HomeBottomTabActivity extends BaseMVPActivity<HomeBottomTabPresenter, MainDrawerBinding>
        implements NotifyBannerView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate from the nav host fragment. onBackPressed and the tab listener use it
     * without a null check, so they rely on onCreate having run; onNotifyCount does check it for
     * null.
     */
    public NavController navController;

    /**
     * Becomes true on the first back key press in onKeyDown and is reset 2000 ms later; a second
     * press while it is true exits the app.
     */
    public boolean backPressedOnce;

    /**
     * The tab last chosen through the bottom bar listener. The timer listener reads it to choose
     * the study icon, and onActivityResult reads it to decide which fragment receives a result.
     */
    public HomeTabType currentTab = HomeTabType.HOME;

    /**
     * Holds the latest phase reported by the shared timer state machine. READY selects one of the
     * normal study icons; any other phase selects the ready icon.
     */
    public PhaseType networkState = PhaseType.READY;

    /**
     * Kept in a field so onDestroy can remove this exact instance from the singleton state
     * machine's listeners. Without that, the singleton would keep a reference to a destroyed
     * activity.
     */
    private TimerListenerAdapter timerListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_navigation;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected bottom item id so that onRestoreInstanceState can select it again
        // after the activity is recreated.
        outState.putInt("selectItemId", binding.bottomNav.getSelectedItemId());
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int selectItemId = savedInstanceState.getInt("selectItemId");
        // Selecting the id fires the bottom-nav listener, so navigation, currentTab and icons are
        // restored as if the user had tapped the item.
        binding.bottomNav.setSelectedItemId(selectItemId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the notify and home red dots and the drawer's draft count each time the screen
        // comes back to the front, because these can change while other screens are open.
        presenter.displayTabRedPoint(binding.bottomNav, HomeTabType.NOTIFY);
        presenter.displayTabRedPoint(binding.bottomNav, HomeTabType.HOME);
        presenter.bindDraftBoxCount(binding.navigationView);
        presenter.checkDraftTipAlertDialog();
        // Asks the shared timer state machine to restore its state each time the screen resumes.
        TomatoTaskStateMachine.instance.restoreState();
    }

    @Override
    public void onDestroy() {
        // Removes the listener before the activity is torn down, so the singleton stops calling
        // back into this activity.
        TomatoTaskStateMachine.instance.listeners.remove(timerListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the graph's start destination and exits only from there. For
        // example, on the mine tab back selects the start tab, and a second back exits. This works
        // only while the start destination id is also a bottom menu item id, because
        // setSelectedItemId ignores ids that are not in the menu.
        int currentId = Objects.requireNonNull(navController.getCurrentDestination()).getId();
        int startDestination = navController.getGraph().getStartDestination();
        if (currentId != startDestination) {
            binding.bottomNav.setSelectedItemId(startDestination);
        } else {
            ViewUtils.exitApp(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the listeners are attached, so the bar is already configured when the first
        // selection happens.
        presenter.closeNavigationAnim(binding.bottomNav);
        final AppStartupController preloadDataHandler = presenter.getPreloadDataHandler();
        // Startup requests are registered on a background thread. onAppResume is posted to the
        // main handler, so it runs only after onCreate has returned.
        ViewUtils.runInBackground(preloadDataHandler::registerStartupRequests);
        ThreadUtils.mainHandler.post(() -> preloadDataHandler.onAppResume(HomeBottomTabActivity.this));

        // Records notification permission for tracking: 1 when notifications are enabled, 2 when
        // they are not.
        TrackEvent.setKeyValue("pushAuth", SessionUtils.notificationsEnabled() ? 1 : 2);

        //设置navigation
        final Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // requireNonNull throws at once if the layout has no nav_host_fragment, rather than
        // failing later on a null controller.
        navController = NavHostFragment.findNavController(Objects.requireNonNull(navHostFragment));

        // The custom navigator is bound to the host's child fragment manager and container id, the
        // same ones the default fragment navigator would use.
        FixFragmentNavigator fragmentNavigator = new FixFragmentNavigator(this,
                navHostFragment.getChildFragmentManager(), navHostFragment.getId());

        NavigatorProvider navigatorProvider = navController.getNavigatorProvider();
        // It is registered before the graph is built, so the graph's destinations can use it.
        navigatorProvider.addNavigator(fragmentNavigator);

        NavGraph navGraph = this.presenter.initNavGraph(navigatorProvider, fragmentNavigator);
        // setGraph comes last because setting a graph navigates to its start destination, which
        // needs the navigator to be in place.
        navController.setGraph(navGraph);

        // Without a uid, only the study tab navigates; tapping any other tab calls
        // SessionUtils.isLoggedIn() instead. The icon switch below still runs, and returning true
        // marks the tapped item as selected in the bar.
        binding.bottomNav.setOnNavigationItemSelectedListener(item -> {
            final boolean isEmpty = TextUtils.isEmpty(SessionUtils.getUid2());
            if (isEmpty && item.getItemId() != R.id.item_study) {
                //未登录，只能进入学习判断
                SessionUtils.isLoggedIn();
            } else {
                // The placeholder item has no destination in the graph. NavController.navigate
                // throws IllegalArgumentException for an unknown id, so it is skipped here.
                if (item.getItemId() != R.id.item_placeholder) {
                    navController.navigate(item.getItemId());
                }
                refreshCurrentFragment(item.getItemId());
            }
            // Resets all four icons to their unselected drawables; the switch then gives only the
            // tapped item its selected drawable. For example, tapping mine resets every icon and
            // then sets mine to zhiqiu_tab_mine.
            refreshMenuIcons();
            switch (item.getItemId()) {
                case R.id.item_study:
                    currentTab = HomeTabType.HOME;
                    // Uses the same rule as the timer listener for the current tab: normal_4 while
                    // the phase is READY, and the ready icon otherwise.
                    item.setIcon(networkState == PhaseType.READY ? R.drawable.icon_tomato_tab_normal_4 : R.drawable.icon_tomato_tab_ready);
                    break;
                case R.id.item_paper:
                    currentTab = HomeTabType.COMMUNITY;
                    item.setIcon(R.drawable.zhiqiu_tab_publish);
                    break;
                case R.id.item_mine:
                    currentTab = HomeTabType.MINE;
                    item.setIcon(R.drawable.zhiqiu_tab_mine);
                    final HomeBottomTabPresenter presenter = this.presenter;
                    // This local variable shadows the presenter field. The guide dialog is shown
                    // only to users who have a uid.
                    if (presenter != null && !SessionUtils.isUidEmpty()) {
                        presenter.showProfileGuideDialog();
                    }
                    break;
                case R.id.item_notify:
                    currentTab = HomeTabType.NOTIFY;
                    item.setIcon(R.drawable.zhiqiu_tab_notify);
                    //消息tab从tip进入后，隐藏tip
                    hidePaperBallTip();
                    break;
                default:
                    break;
            }
            // Passes false for the notify tab, which always hides the avatar bubble; for any other
            // tab it passes true, and the bubble shows if paper-ball sessions exist. Skipped
            // entirely without a uid.
            if (!isEmpty) {
                updatePaperBallTip(item.getItemId() != R.id.item_notify);
            }
            return true;
        });
        // A null tint list keeps each drawable's own colours, so the selected and unselected
        // drawables set in code appear as drawn.
        binding.bottomNav.setItemIconTintList(null);
        refreshMenuIcons();
        // After refreshMenuIcons has set normal_1, the study item starts with normal_4, the icon
        // the listener gives a selected study tab in the READY phase.
        binding.bottomNav.getMenu().findItem(R.id.item_study).setIcon(R.drawable.icon_tomato_tab_normal_4);

        // Double-tap handling is attached only to the home and community tabs.
        presenter.handleBottomTabDoubleClick(binding.bottomNav, HomeTabType.HOME, HomeTabType.COMMUNITY);
        final NavigationView navigationView = binding.navigationView;

        //反射获取菜单列表，设置分隔装饰
        try {
            // NavigationView gives no public access to its menu's RecyclerView. Its private
            // presenter field, and that presenter's menuView field, are read by reflection so the
            // separator decorator can react to each row as it attaches.
            final Field declaredField = navigationView.getClass().getDeclaredField("presenter");
            declaredField.setAccessible(true);
            final NavigationMenuPresenter presenter = (NavigationMenuPresenter) declaredField.get(navigationView);
            if (presenter != null) {
                final Field menuViewField = presenter.getClass().getDeclaredField("menuView");
                menuViewField.setAccessible(true);
                final NavigationMenuView menuView = (NavigationMenuView) menuViewField.get(presenter);
                if (menuView != null) {
                    menuView.addOnChildAttachStateChangeListener(new SeparatorViewDecorator(menuView));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Keeps the drawer icons in their own colours, as for the bottom bar.
        binding.navigationView.setItemIconTintList(null);

        binding.navigationView.setNavigationItemSelectedListener(this);

        // Intents that create the activity get the same goto and tab-index handling that
        // onNewIntent gives to later intents.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intentKeyGoto"))) {
            AppUtils.handleGotoIntent(getIntent());
        }
        handleTabIndexIntent(getIntent());
        List<View> clickView = new ArrayList<>();
        clickView.add(binding.backIcon);
        clickView.add(binding.redPackageTip);
        // The back icon and the red package tip share one handler. Without a uid it only calls
        // SessionUtils.isLoggedIn(); with a uid it hides the tip and opens publisher selection.
        ViewUtils.setOnClickListeners(clickView, v -> {
            if (TextUtils.isEmpty(SessionUtils.getUid2())) {
                SessionUtils.isLoggedIn();
            } else {
                binding.redPackageTip.hide();
                PublisherSelectActivity.launch();
            }
        });
        // applyActivityInit receives the fetched config and may replace the images on backIcon and
        // searchIcon and show the tip.
        presenter.getPreloadDataHandler().fetchAppConfig(HomeBottomTabActivity.this::applyActivityInit);

        // These observers are bound to this activity as their lifecycle owner, so they stop
        // delivering events once it is destroyed.
        LiveEventBus.get(UpdateRedPointEvent.class.getSimpleName(), UpdateRedPointEvent.class).observe(this, event -> {
            presenter.displayTabRedPoint(binding.bottomNav, event.getHomeTabType());
        });
        LiveEventBus.get(HomeMaskVisibleEvent.class.getSimpleName(), HomeMaskVisibleEvent.class).observe(this, homeMaskVisibleEvent -> {
            // The divider view serves as the mask. The VdsAgent call reports the same visibility
            // change to the analytics SDK.
            View maskView = binding.divider;
            int visibility = homeMaskVisibleEvent.isVisible() ? View.VISIBLE : View.GONE;
            maskView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(maskView, visibility);
        });
        // Event-driven calls to updatePaperBallTip can show or hide the avatar bubble from outside
        // the tab listener.
        LiveEventBus.get(PaperBallMessageTipEvent.class.getSimpleName(), PaperBallMessageTipEvent.class).observe(this, paperBallTipEvent -> updatePaperBallTip(paperBallTipEvent.isVisible()));
        LiveEventBus.get(HomeTabShowEvent.class.getSimpleName(), HomeTabShowEvent.class).observe(this, tabEvent -> {
            int viewHeight = CommonUtils.dp2px(80.0F);
            // The pages keep clear of the 56dp bar while it shows and reach the window's bottom while it is away.
            findViewById(R.id.nav_host_fragment).setPadding(0, 0, 0, tabEvent.show ? CommonUtils.dp2px(56.0F) : 0);
            // Slides the bar and back icon over 200 ms. Show animates from 80dp to 0, back into
            // place; hide animates from 0 to 80dp, which is more than the 56dp bar height, so both
            // views leave the screen completely.
            CommonUtils.animateValue(tabEvent.show ? viewHeight : 0, tabEvent.show ? 0 : viewHeight, 200, valueAnimator -> {
                int value = (int) valueAnimator.getAnimatedValue();
                binding.bottomNav.setTranslationY(value);
                binding.backIcon.setTranslationY(value);
            });
        });

        // The dialog is skipped when there is no uid, when teenager mode is already on, or when it
        // was already shown today. For example, if it is shown at 09:00, a relaunch at 21:00 the
        // same day skips it, and the next day shows it again.
        if (SessionUtils.isUidEmpty() ||
                CacheManager.store.getAppConfigCache().teenagerMode ||
                DateUtils.isToday(CacheManager.store.getAppConfigCache().teenagerDialogTime)) {
            //查询开关接口用户已经是否为未成年模式或者提示过
        } else {
            //未成年弹窗
            final AppConfigCache appConfigCache = CacheManager.store.getAppConfigCache();
            // The time is saved before the dialog is built, so later launches that day skip it
            // even if the layout fails to bind and nothing appears.
            appConfigCache.teenagerDialogTime = System.currentTimeMillis();
            appConfigCache.saveSettings();

            View teenagerDialog = CommonUtils.inflate(R.layout.dialog_home_teenager_mode);
            IconTextBinding5 teenagerDialogBinding = DataBindingUtil.bind(teenagerDialog);
            if (teenagerDialogBinding != null) {
                teenagerDialogBinding.label.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                teenagerDialogBinding.label.getPaint().setAntiAlias(true);//抗锯齿
                final BottomDialog bottomDialog = BottomDialog.createAndShow(this, teenagerDialog);
                // Tapping the icon or the larger text dismisses the dialog; the underlined label
                // goes to a separate handler that receives the dialog.
                ViewUtils.setOnClickListeners(Arrays.asList(teenagerDialogBinding.icon, teenagerDialogBinding.largerText), new DialogDismisser(bottomDialog));
                ViewUtils.setOnClickListener(teenagerDialogBinding.label, v -> AppUtils.onTeenagerDialogLabelClick(bottomDialog, v));
                bottomDialog.show();
                VdsAgent.showDialog(bottomDialog);
            }
        }

        Rifle.setUserId(SessionUtils.getUid2());

        // Example: phase READY with the home tab current gives normal_4; READY on another tab
        // gives normal_1; any other phase gives the ready icon on every tab. This matches the
        // icons set by refreshMenuIcons and the tab listener.
        timerListener = new TimerListenerAdapter() {
            @Override
            public void onPhaseChanged(PhaseType phase) {
                networkState = phase;
                binding.bottomNav.getMenu().findItem(R.id.item_study)
                        .setIcon(phase == PhaseType.READY ? (currentTab == HomeTabType.HOME ? R.drawable.icon_tomato_tab_normal_4 :
                                R.drawable.icon_tomato_tab_normal_1) : R.drawable.icon_tomato_tab_ready);

            }
        };
        // Registered each time the activity is created; onDestroy removes this same instance.
        TomatoTaskStateMachine.instance.addListener(timerListener);

        // When frontEnabled is stored as true, the timer task screen opens on top each time this
        // activity is created.
        if (CacheManager.store.getTomatoTaskStore().frontEnabled) {
            TomatoTaskActivity.launch();
        }

        LiveEventBus.get(ReceiveItemMessageEvent.class.getSimpleName(), ReceiveItemMessageEvent.class).observe(this, itemEvent -> {
            CommonUtils.onReceiveItemMessage(itemEvent);
        });
        // Tapping the avatar bubble hides it for good by clearing the guide flag, then switches to
        // the notify tab.
        ViewUtils.setOnClickListener(binding.avatar, v -> {
            hidePaperBallTip();
            selectTab(HomeTabType.NOTIFY);
        });

    }

    public final void updatePaperBallTip(boolean needHideIfNoset) {
        // Once the guide flag is false, the method returns before touching the bubble, so it stays
        // in whatever state it was left.
        if (!SessionUtils.getConfig().getAppConfigCache().paperBallGuide) {
            return;
        }
        // Queries the IM database, on the calling thread, for sessions whose extra key and value
        // are both the paperBallChat name, passing Integer.MAX_VALUE as the count argument.
        List<PhotonIMSession> list = PhotonIMDatabase
                .getInstance()
                .findSessionListByExtraKV("", Integer.MAX_VALUE,
                        IMBusinessExtra.paperBallChat.name(),
                        IMBusinessExtra.paperBallChat.name());
        // The bubble is visible only when the caller passes true and at least one matching session
        // exists; in every other case it is GONE.
        binding.avatar.setVisibility(needHideIfNoset && !ViewUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
    }

    public final void hidePaperBallTip() {
        // Does nothing when the bubble is not showing, so the guide flag is cleared only by hiding
        // a bubble that was actually visible.
        if (binding.avatar.getVisibility() != View.VISIBLE) return;
        binding.avatar.setVisibility(View.GONE);
        final AppConfigCache appConfigCache = SessionUtils.getConfig().getAppConfigCache();
        appConfigCache.paperBallGuide = false;
        // Persisting paperBallGuide = false makes every later updatePaperBallTip call return
        // early, so the bubble acts as a one-time guide.
        appConfigCache.saveSettings();
    }

    public final void handleTabIndexIntent(Intent intent) {
        // A missing extra gives -1, and any negative index is ignored. A valid index is mapped
        // through HomeTabType.get and applied after 200 ms through selectTab, which ignores null.
        int tabIndex = intent.getIntExtra("key_tab_index", -1);
        if (tabIndex < 0) return;
        ThreadUtils.postDelayedWithDelay(() -> selectTab(HomeTabType.get(tabIndex)), 200L);
    }

    public final void selectTab(HomeTabType tab) {
        if (tab == null) return;
        // The EMPTY tab opens media selection instead of switching tabs.
        if (tab == HomeTabType.EMPTY) {
            MediaSelectContainerActivity.launch();
            return;
        }
        // Selecting the tab's navigation id runs the bottom-nav listener. The pager scroll waits
        // 200 ms so the fragment transaction started by navigate can run first; if the fragment is
        // still missing, scrollTabToIndex does nothing.
        binding.bottomNav.setSelectedItemId(tab.getNavigationId());
        ThreadUtils.postDelayedWithDelay(() -> scrollTabToIndex(tab), 200L);
    }

    public static void enterLoginFromVisitor() {
        // Clears the visitor flag before fetching the public key. Once the key callback fires, the
        // home screen is launched, and device collection runs with the tag "login".
        SessionUtils.getConfig().getAppConfigCache().preferences.edit()
                .putBoolean("key_should_enter_visitor_model", false).apply();
        SessionUtils.fetchPublicKey(result -> AppUtils.launchHome(true), false);
        SessionUtils.collectDeviceAsync("login");
    }

    public static void launchTab(Activity activity, HomeTabType tab) {
        // Inside this activity the tab switches in place. Any other activity only launches home,
        // and the tab argument is not passed on in that branch.
        if (activity instanceof HomeBottomTabActivity) {
            ((HomeBottomTabActivity) activity).selectTab(tab);
        } else {
            AppUtils.launchHome(true);
        }
    }

    public static void launchHomeTab(Activity activity) {
        launchTab(activity, HomeTabType.HOME);
    }

    /**
     * 添加讨论组，并切换到讨论组标签页
     */
    public static void addDiscordAndShow(String discordId, String inviteCode) {
        // The request is owned by ViewUtils.requestOwner. Only on success does it open this
        // activity with tab index 1 and ask the discord main fragment to refresh and switch to the
        // new discord.
        RequestBuilder builder = RequestFactory.requestFor(ViewUtils.requestOwner);
        DiscordAddApi discordAddApi = new DiscordAddApi(discordId, inviteCode);
        builder.api(discordAddApi);
        ((ApiRequest) builder).request(new ResponseCallback<ResponseData<String>>() {
            @Override
            public void onSucceed(ResponseData<String> playResponse) {
                Intent intent = new Intent(ViewUtils.getCurrentContext(), HomeBottomTabActivity.class);
                intent.putExtra("key_tab_index", 1);
                ViewUtils.startActivity(ViewUtils.getCurrentContext(), intent);
                HomeDiscordMainFragment.updateDiscordListAndChangeNewDiscord(discordId);
            }
        });
    }

    public static void showDiscordList(String discordId) {
        Intent intent = new Intent(ViewUtils.getCurrentContext(), HomeBottomTabActivity.class);
        // Index 1 is resolved through handleTabIndexIntent and HomeTabType.get. startActivity does
        // not deliver the intent at once, so the discord list update below starts before the
        // activity handles the intent.
        intent.putExtra("key_tab_index", 1);
        ViewUtils.startActivity(ViewUtils.getCurrentContext(), intent);
        HomeDiscordMainFragment.updateDiscordListAndChangeNewDiscord(discordId);
    }

    public static void launchFromPublish(Activity activity, boolean fromPublish, long draftItemId) {
        Intent intent = new Intent(activity, HomeBottomTabActivity.class);
        // Only onNewIntent reads these two extras; onCreate does not.
        intent.putExtra("key_from_publish", fromPublish);
        intent.putExtra("key_item_draft_id", draftItemId);
        ViewUtils.startActivity(activity, intent);
    }

    public static void launchAfterStudyFinish(Activity activity) {
        Intent intent = new Intent(activity, HomeBottomTabActivity.class);
        // Read only in onNewIntent, where it selects the study room page and opens the day chart.
        intent.putExtra("key_from_publish_after_study_finish", true);
        ViewUtils.startActivity(activity, intent);
    }

    public static void launch() {
        // launch goes through AppUtils.launchHome(true), while launchFromHome starts this class
        // directly.
        AppUtils.launchHome(true);
    }

    public static void launchFromHome() {
        ViewUtils.launchActivity(HomeBottomTabActivity.class);
    }

    public static void checkAdolescentModeAndEnter() {
        // Adolescent mode is entered only when the data's model info exists and reports adolescent
        // mode. A null response, null data, missing info, a false flag and any failure all fall
        // through to enterLoginFromVisitor.
        RedPointCountLoader.SingletonHolder.INSTANCE.fetchRedPointCount(new ResponseCallback<ResponseData<RedPointCountEntity>>() {
            @Override
            public void onSucceed(ResponseData<RedPointCountEntity> response) {
                // 查询成功
                if (response == null
                        || response.getData() == null) {
                    enterLoginFromVisitor();
                    return;
                }
                RedPointCountEntity.TeenagerModelInfo teenagerModelInfo = response.getData().getAdolescentModelInfo();
                if (teenagerModelInfo != null && teenagerModelInfo.isAdolescentModel()) {
                    //进入未成年模式
                    TeenagersModelMainActivity.launchTeenagerMode(false);
                } else {
                    enterLoginFromVisitor();
                }
            }

            @Override
            public void onFail(Exception e) {
                enterLoginFromVisitor();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a press counts, so holding the key does not reach the exit
        // branch. Example: a press at 0 s shows the toast, a press at 1.5 s exits, and a press at
        // 2.5 s shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (!backPressedOnce) {
                backPressedOnce = true;
                ToastUtils.show(R.string.exit);
                ThreadUtils.postDelayedWithDelay(() -> backPressedOnce = false, 2000L);
            } else {
                ViewUtils.exitApp(this);
                // After exiting, the foreground service is stopped only if it is running.
                if (CommonUtils.isServiceRunning(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class.getName())) {
                    final Intent intent = new Intent(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class);
                    ViewUtils.appContext.stopService(intent);
                }
            }
            // Returning true consumes the back key, so super.onKeyDown is not called for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Each drawer item opens its own screen. Ids that are not listed do nothing.
        switch (menuItem.getItemId()) {
            case R.id.item_invite:
                InvitationActivity.launch();
                break;
            case R.id.item_like:
                DetailActivity.startLikeList();
                break;
            case R.id.item_setting:
                SettingsActivity.launch();
                break;
            case R.id.item_system_pm:
                IMChatMsgActivity.launch("100000");
                break;
            case R.id.item_recommend_user:
                RecommendUserActivity.launch();
                break;
            case R.id.item_draft:
                DetailActivity.startDraftList();
                break;
            case R.id.item_subscription:
                SubscribeTopicListActivity.launch();
                break;
            default:
                break;
        }
        // Returning false tells NavigationView not to show the tapped drawer item as selected.
        return false;
    }

    public final void refreshCurrentFragment(int itemId) {
        // Always looks up the HOME tab's fragment, whichever item was tapped. The music stop event
        // is sent unless that fragment is a HomeMineFragment.
        final Fragment fragment = getTabFragment(HomeTabType.HOME);
        if (!(fragment instanceof HomeMineFragment)) {
            ProfileNoteSubShareFragment.sendMusicStopEvent();
        }
        if (!(fragment instanceof HomePageFragment)) {
            return;
        }
        final HomePageFragment pageFragment = (HomePageFragment) fragment;
        // The second argument is true only when the study item was tapped.
        pageFragment.refreshFollowVisibility(true, itemId == R.id.item_study);
    }

    public Fragment getTabFragment(HomeTabType homeTabType) {
        // Returns null until a presenter exists; otherwise the presenter finds the fragment in the
        // support fragment manager.
        if (presenter == null) return null;
        return presenter.getCurrentFragment(getSupportFragmentManager(), homeTabType);
    }

    @Override
    public void onNotifyBanner(HomeNotifyBannerEntity entity) {
        // The banner update is applied 300 ms later instead of immediately.
        ThreadUtils.postDelayedWithDelay(
                () -> updateNotifyBanner(entity), 300L);
    }

    public void updateNotifyBanner(HomeNotifyBannerEntity entity) {
        // Each step in the chain can be missing, and any missing step silently drops the update.
        if (presenter == null) return;
        final Fragment fragment = getTabFragment(HomeTabType.NOTIFY);
        if (fragment == null) {
            return;
        }
        final BasePresenter notifyPresenter = ((HomeNotificationFragment) fragment).presenter;
        if (notifyPresenter == null) {
            return;
        }
        ((HomeNotificationPresenter) notifyPresenter).updateNotifyBannerRedCount(entity);
    }

    @Override
    public void onNotifyCount(int count) {
        // Returns without doing anything until both the navigation controller and the presenter
        // exist.
        if (navController == null || this.presenter == null) return;
        final Fragment fragment = getTabFragment(HomeTabType.HOME);
        if (fragment == null) {
            return;
        }
        final HomePageFragment pageFragment = (HomePageFragment) fragment;
        if (null != pageFragment.getFollowFragmentAndIndex()) {
            View newsDot = ((FollowCommunityBinding) pageFragment.binding).shadowView;
            // INVISIBLE rather than GONE keeps the dot's layout space, so the header does not
            // shift. For example, a count of 0 hides the dot, and a count of 3 shows it.
            int visibility = count > 0 ? View.VISIBLE : View.INVISIBLE;
            newsDot.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(newsDot, visibility);
        }
    }

    public void applyActivityInit(AppConfigInitEntity entity) {
        // The after-register intent takes priority and skips the config entity completely, showing
        // its own bubble image under a fixed key.
        if (getIntent().getBooleanExtra("key_enter_after_register", false)) {
            binding.searchIcon.setImageResource(R.drawable.icon_after_register_bubble);
            binding.redPackageTip.showOnce("key_after_register_bubble");
            return;
        }
        // A null entity or a missing activity-init section leaves the default images in place.
        if (entity == null) return;
        AppConfigInitEntity.ActivityInit activityInit = entity.getActivityInit();
        if (activityInit == null) return;
        ImageLoader.load(activityInit.getIcon(), binding.backIcon);
        ImageLoader.load(activityInit.getBubbleIcon(), binding.searchIcon);
        binding.redPackageTip.showOnce("");
    }

    @Override
    public void finish() {
        super.finish();
        // The network receiver is held in a static field. It is cleared after unregistering
        // because unregistering the same receiver twice throws IllegalArgumentException.
        NetWorkChangeReceiver mNetChangeObserver = ViewUtils.netChangeReceiver;
        if (null != mNetChangeObserver) {
            ViewUtils.appContext.unregisterReceiver(mNetChangeObserver);
            ViewUtils.netChangeReceiver = null;
        }
    }

    public void scrollTabToIndex(HomeTabType homeTabType) {
        final Fragment fragment = getTabFragment(homeTabType);

        if (fragment instanceof HomeCommunityFragment) {
            final HomeCommunityFragment communityFragment = (HomeCommunityFragment) fragment;
            int jumpIndex = homeTabType.getTargetTabIndex();
            ViewPagerAdapter pagerAdapter = communityFragment.pagerAdapter;
            // The target index must be between 0 and count − 1. For example, with 4 pages, 3
            // scrolls and 4 is skipped; a negative target means no scroll. The header and the
            // pager are both set so the indicator matches the page.
            if (pagerAdapter != null && jumpIndex >= 0 && jumpIndex <= pagerAdapter.getCount() - 1) {
                ((TabHeaderBinding) communityFragment.binding).tabs.onPageSelected(jumpIndex);
                ((TabHeaderBinding) communityFragment.binding).pager.setCurrentItem(jumpIndex);
            }
        }

        if (fragment instanceof HomePageFragment) {
            final HomePageFragment pageFragment = (HomePageFragment) fragment;
            int jumpIndex = homeTabType.getTargetTabIndex();
            ViewPagerAdapter pagerAdapter = pageFragment.pagerAdapter;
            if (pagerAdapter != null && jumpIndex >= 0 && jumpIndex <= pagerAdapter.getCount() - 1) {
                ((FollowCommunityBinding) pageFragment.binding).tabLayout.onPageSelected(jumpIndex);
                ((FollowCommunityBinding) pageFragment.binding).viewPager.setCurrentItem(jumpIndex);
            }
        }
    }

    public final void refreshMenuIcons() {
        // Sets the unselected icons. The study icon is normal_1 in the READY phase and the ready
        // icon otherwise; the other three icons are fixed.
        binding.bottomNav.getMenu().findItem(R.id.item_study).setIcon(networkState == PhaseType.READY ? R.drawable.icon_tomato_tab_normal_1 : R.drawable.icon_tomato_tab_ready);
        binding.bottomNav.getMenu().findItem(R.id.item_paper).setIcon(R.drawable.icon_tomato_tab_normal_2);
        binding.bottomNav.getMenu().findItem(R.id.item_notify).setIcon(R.drawable.icon_tomato_tab_normal_6);
        binding.bottomNav.getMenu().findItem(R.id.item_mine).setIcon(R.drawable.icon_tomato_tab_normal_5);
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // The analytics agent is notified before the framework handles the intent.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        boolean fromPublish = intent.getBooleanExtra("key_from_publish", false);
        boolean fromPublishAfterStudyFinish = intent.getBooleanExtra("key_from_publish_after_study_finish", false);
        // Defaults to -1 when the extra is missing, and that value is still passed to
        // addPublishTask.
        long itemDraftId = intent.getLongExtra("key_item_draft_id", -1L);
        if (fromPublish) {
            binding.bottomNav.setSelectedItemId(R.id.item_study);
            final Fragment studyFragment = getTabFragment(HomeTabType.HOME);
            if (studyFragment == null) {
                // If the home fragment or its publish controller is not available, the whole
                // activity is restarted instead of queuing the publish task.
                CommonUtils.restartActivity(this);
            } else {
                final HomePageFragment homePageFragment = (HomePageFragment) studyFragment;
                if (homePageFragment.publishController == null) {
                    CommonUtils.restartActivity(this);
                } else {
                    // 关注页
                    ((FollowCommunityBinding) homePageFragment.binding).tabLayout.onPageSelected(3);
                    ((FollowCommunityBinding) homePageFragment.binding).viewPager.setCurrentItem(3);
                    homePageFragment.publishController.addPublishTask(itemDraftId);
                }
            }
        }
        if (fromPublishAfterStudyFinish) {
            binding.bottomNav.setSelectedItemId(R.id.item_study);
            final Fragment studyFragment = getTabFragment(HomeTabType.HOME);
            if (studyFragment != null) {
                final HomePageFragment homePageFragment = (HomePageFragment) studyFragment;
                final BasePresenter pagePresenter = homePageFragment.presenter;
                ViewPagerAdapter pagerAdapter;
                final Pair<Integer, HomeStudyRoomNewStyleFragment> pair;
                if (pagePresenter != null && (pagerAdapter = homePageFragment.pagerAdapter) != null) {
                    // The presenter finds the study room page's index and fragment in the pager
                    // adapter; without a presenter or an adapter, nothing is scrolled.
                    pair = ((HomePagePresenter) pagePresenter).getStudyRoomFragmentAndIndex(pagerAdapter);
                } else {
                    pair = null;
                }
                if (pair != null) {
                    ((FollowCommunityBinding) homePageFragment.binding).tabLayout.onPageSelected(pair.first);
                    ((FollowCommunityBinding) homePageFragment.binding).viewPager.setCurrentItem(pair.first);
                    final HomeStudyRoomNewStyleFragment styleFragment = pair.second;
                    // The day chart opens 500 ms after the pager is switched.
                    ThreadUtils.postDelayedWithDelay(HomeStudyRoomNewStyleFragment::openDayChart, 500L);
                }
            }
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("intentKeyGoto"))) {
            AppUtils.handleGotoIntent(intent);
        }
        handleTabIndexIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared handler sees every result, including those without data. After that, a null
        // intent or a missing presenter ends the method.
        CommonUtils.handleActivityResult(requestCode, resultCode, data);
        if (null == data || presenter == null) {
            return;
        }
        // Forwarded to the discord fragment only while the community tab is current. The early
        // return stops the checks below from running.
        if (requestCode == 1001) {
            if (currentTab == HomeTabType.COMMUNITY) {
                final Fragment communityFragment = getTabFragment(HomeTabType.COMMUNITY);
                if (communityFragment instanceof HomeDiscordFragment) {
                    communityFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            return;
        }
        if (requestCode == 30001) {
            if (currentTab == HomeTabType.COMMUNITY) {
                final Fragment communityFragment = getTabFragment(HomeTabType.COMMUNITY);
                if (communityFragment instanceof HomeDiscordFragment) {
                    communityFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            // While the home or mine tab is current, the result goes to the shared comment panel's
            // at-friend handler instead of a fragment.
            if (currentTab == HomeTabType.HOME || currentTab == HomeTabType.MINE) {
                CommentPanelController.InstanceHolder.INSTANCE.onAtFriendResult(data);
            }
        }
        if (requestCode == 500001) {
            // Delivered to the notification fragment whichever tab is current, as long as that
            // fragment exists.
            final Fragment notifyFragment = getTabFragment(HomeTabType.NOTIFY);
            if (notifyFragment instanceof HomeNotificationFragment) {
                notifyFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
