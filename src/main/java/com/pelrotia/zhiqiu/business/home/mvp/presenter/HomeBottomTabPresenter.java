/*
 * Runs the home screen's bottom navigation and side drawer for a NotifyBannerView. It builds the
 * four-tab navigation graph and attaches double-tap listeners that refresh the visible pager page
 * of the home or community tab. It also fills tab red points from network counts. The notify badge
 * total comes from chaining the banner loader, the activity-session request and the local unread
 * count. The follow count is handed to the view instead of being drawn as a badge. Drawer helpers
 * count drafts and toggle the invite item, and two dialogs are offered: a resume-draft prompt and
 * a one-time guide carousel.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.pelrotia.zhiqiu.R;
import app.common.misc.SessionUtils;
import app.list.presenter.BasePresenter;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordFragment;
import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import app.home.bind.AppStartupController;
import ui.profile.NotifyBannerView;
import app.home.misc.NotifyBannerLoader;
import com.pelrotia.zhiqiu.business.home.ui.HomeCommunityFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeMineFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeNotificationFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;
import com.pelrotia.zhiqiu.business.message.manager.MessageUnreadManager;
import com.pelrotia.zhiqiu.business.notify.api.OperationActivitiesSessionApi;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;
import com.pelrotia.zhiqiu.business.tools.activity.MoodPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.ValueCallback;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.RedPointCountEntity;
import app.emoji.RedPointCountLoader;
import com.pelrotia.zhiqiu.common.http.Http;
import app.net.config.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import app.net.config.request.BaseRequest;
import app.net.config.request.BodyRequest;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;
import com.pelrotia.zhiqiu.common.ui.widget.CommonDialog;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import app.common.util.AppUtils;
import app.util.ThreadUtils;
import app.ui.util.ViewUtils;
import app.databinding2.BannerBinding;
import com.pelrotia.zhiqiu.store.core.StoreManager;
import app.cache.entity.PublishDraftCache;
import ui.publish.ValidDraftConfirmListener;
import com.pelrotia.zhiqiu.ui.navigation.FixFragmentNavigator;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;


import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBottomTabPresenter extends BasePresenter<NotifyBannerView> {

    /**
     * Holds, keyed by menu item id, the time in milliseconds of the last tap on a tab that
     * reported itself checked. It never holds more than one entry: a tap on a tab with no stored
     * time clears the map before storing, and a repeat tap only overwrites the same key.
     */
    public final Map<Integer, Long> doubleClickMap = new HashMap<>();

    public final AppStartupController preloadDataHandler = new AppStartupController();

    public HomeBottomTabPresenter() {
        // Sets the analytics SDK's user id to the session's uid as soon as the presenter is
        // constructed.
        AbstractGrowingIO.getInstance().setUserId(SessionUtils.getUid2());
    }

    /**
     * Fetches the red-point counts and passes only the follow-frame count to the view; no badge is
     * drawn here, and a null response or null data leaves the view untouched.
     */
    private void displayFollowTabRedPoint() {
        RedPointCountLoader.SingletonHolder.INSTANCE.fetchRedPointCount(new HttpCallback() {
            @Override
            public void onSucceed(Object data) {
                ResponseData<RedPointCountEntity> resp = (ResponseData<RedPointCountEntity>) data;
                if (resp != null && resp.getData() != null) {
                    int count = resp.getData().getFollowFrame();
                    // The view is checked again inside the callback because the callback runs
                    // after the request completes.
                    if (view != null) {
                        view.onNotifyCount(count);
                    }
                }
            }
        });
    }

    /**
     * Computes the notify tab badge in three chained steps: load the banners and push them to the
     * view, then request the activity-session red count, then add both to the message unread
     * count.
     */
    private void displayNotifyTabRedPoint(BottomNavigationView bottomNavigationView) {
        NotifyBannerLoader.SingletonHolder.INSTANCE.loadBanners(entity -> {
            if (view != null) {
                view.onNotifyBanner(entity);
            }
            // The sum is scheduled through ThreadUtils with a 200 ms delay rather than computed
            // inline. Example: 3 unread messages, banners with red counts 2 and 1, and a session
            // count of 4 give a badge of 10.
            getActivitySessionRedCount(integer -> ThreadUtils.postDelayedWithDelay(() -> {
                int bannerRedCount = 0;
                // A null banner entity contributes zero, and the badge is still updated from the
                // other two counts.
                if (entity != null) {
                    for (HomeNotifyBannerEntity.BannerItem item : entity.getList()) {
                        bannerRedCount += item.getRedCount();
                    }
                }
                int notifyRedPointNumber = MessageUnreadManager.getInstance().getUnreadCount() + bannerRedCount + integer.intValue();
                updateBadgeDrawable(bottomNavigationView, notifyRedPointNumber, HomeTabType.NOTIFY);
            }, 200L));
        });
    }


    /**
     * Reports 0 on failure or when the response or its data is null, and otherwise the notify red
     * count of the session entity, so the badge sum in the caller always receives a number. The
     * request is bound to the application-wide lifecycle owner rather than to the presenter.
     */
    private void getActivitySessionRedCount(ValueCallback<Integer> callback) {
        BaseRequest post = Http.post(AppUtils.appLifecycleOwner);
        post.api(new OperationActivitiesSessionApi());
        ((BodyRequest) post).request(new HttpCallback() {
            @Override
            public void onFail(Exception e) {
                if (callback != null) {
                    callback.onResult(0);
                }
            }

            @Override
            public void onSucceed(Object data) {
                ResponseData<OperationActivitySessionEntity> resp = (ResponseData<OperationActivitySessionEntity>) data;
                if (resp == null || resp.getData() == null) {
                    if (callback != null) {
                        callback.onResult(0);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(resp.getData().getNotify().getRedCount());
                    }
                }
            }
        });
    }

    public AppStartupController getPreloadDataHandler() {
        return preloadDataHandler;
    }

    /**
     * Builds the graph in code from four fragment destinations made by the given navigator. Each
     * destination gets a menu item id, a fragment class and a string label.
     */
    public NavGraph initNavGraph(NavigatorProvider provider, FixFragmentNavigator navigator) {
        NavGraph graph = new NavGraph(new NavGraphNavigator(provider));

        FragmentNavigator.Destination home = navigator.createDestination();
        home.setId(R.id.item_study);
        home.setClassName(HomePageFragment.class.getName());
        home.setLabel(AppUtils.getString(R.string.home));
        graph.addDestination(home);

        FragmentNavigator.Destination discord = navigator.createDestination();
        discord.setId(R.id.item_paper);
        discord.setClassName(HomeDiscordFragment.class.getName());
        discord.setLabel(AppUtils.getString(R.string.discord));
        graph.addDestination(discord);

        FragmentNavigator.Destination message = navigator.createDestination();
        message.setId(R.id.item_notify);
        message.setClassName(HomeNotificationFragment.class.getName());
        message.setLabel(AppUtils.getString(R.string.message));
        graph.addDestination(message);

        FragmentNavigator.Destination profile = navigator.createDestination();
        profile.setId(R.id.item_mine);
        profile.setClassName(HomeMineFragment.class.getName());
        profile.setLabel(AppUtils.getString(R.string.profile));
        graph.addDestination(profile);

        // The navigation library needs a start destination before the graph can be navigated into,
        // so home is set explicitly.
        graph.setStartDestination(home.getId());
        return graph;

    }

    /**
     * Installs a click listener on the menu item of each given tab type; tabs that are not passed
     * get no listener here.
     */
    public void handleBottomTabDoubleClick(BottomNavigationView bottomNavigationView, HomeTabType... tabTypes) {
        for (HomeTabType type : tabTypes) {
            bottomNavigationView.getMenu()
                    .findItem(type.getNavigationId())
                    .setOnMenuItemClickListener(item -> {
                        VdsAgent.lambdaOnMenuItemClick(item);
                        // Example: tapping the checked home tab at t=1000 stores 1000. Tapping it
                        // again at t=1300 gives d=300, which is under the 500 ms window, so the
                        // tab refreshes and 1300 is stored.
                        if (doubleClickMap.containsKey(item.getItemId())) {
                            Long lastClickTime = doubleClickMap.get(item.getItemId());
                            if (lastClickTime == null) {
                                return false;
                            }
                            long d = System.currentTimeMillis() - lastClickTime;
                            if (d < 500) {
                                handleDoubleClickRefresh(type);
                            }
                        } else {
                            // Tapping a tab with no stored time wipes the map, so returning to an
                            // earlier tab cannot pair with its old timestamp.
                            doubleClickMap.clear();
                        }
                        // A tap is recorded only when the item reports itself as checked.
                        if (item.isChecked()) {
                            doubleClickMap.put(item.getItemId(), System.currentTimeMillis());
                        }
                        // Returning false leaves the click unconsumed, so the normal selection and
                        // navigation still run.
                        return false;
                    });
        }
    }


    /**
     * Only HOME and COMMUNITY have a refresh action; any other type does nothing. For each of the
     * two, the page currently shown in the fragment's pager is refreshed if the adapter's item at
     * that position is a BaseViewPagerFragment.
     */
    private void handleDoubleClickRefresh(HomeTabType type) {
        // Despite its name, childFm is the activity's support FragmentManager; getFragment
        // descends from it into the nav host's children.
        FragmentManager childFm = view.getCurrentActivity().getSupportFragmentManager();
        if (type == HomeTabType.HOME) {
            HomePageFragment homePageFragment = (HomePageFragment) getFragment(childFm, HomeTabType.HOME.getClazz());
            if (homePageFragment != null) {
                int position = homePageFragment.binding.viewPager.getCurrentItem();
                if (homePageFragment.pagerAdapter != null && homePageFragment.pagerAdapter.getItem(position) instanceof BaseViewPagerFragment) {
                    ((BaseViewPagerFragment) homePageFragment.pagerAdapter.getItem(position)).doubleClickTabRefresh();
                }
            }
        }
        if (type == HomeTabType.COMMUNITY) {
            HomeCommunityFragment communityFragment = (HomeCommunityFragment) getFragment(childFm, HomeTabType.COMMUNITY.getClazz());
            if (communityFragment != null) {
                int position = communityFragment.binding.pager.getCurrentItem();
                if (communityFragment.pagerAdapter != null && communityFragment.pagerAdapter.getItem(position) instanceof BaseViewPagerFragment) {
                    ((BaseViewPagerFragment) communityFragment.pagerAdapter.getItem(position)).doubleClickTabRefresh();
                }
            }
        }
    }

    /**
     * Finds the nav host fragment, then returns the first child fragment whose class is cls or a
     * subclass of it. It returns null when the nav host is absent or nothing matches.
     */
    private Fragment getFragment(FragmentManager childFm, Class<?> cls) {
        Fragment navFragment = childFm.findFragmentById(R.id.nav_host_fragment);
        if (navFragment == null) return null;
        List<Fragment> fragments = AppUtils.safeList(navFragment.getChildFragmentManager().getFragments());
        for (Fragment fragment : fragments) {
            if (cls.isAssignableFrom(fragment.getClass())) {
                return fragment;
            }
        }
        return null;
    }

    public Fragment getCurrentFragment(FragmentManager childFm, HomeTabType type) {
        // Tab types without a fragment class have nothing to look up, so null is returned before
        // any search.
        if (type.getClazz() == null) return null;
        return getFragment(childFm, type.getClazz());
    }

    /**
     * Removes the shift and scale effect on the selected label by writing private fields of each
     * BottomNavigationItemView through reflection. shiftAmount is set to 0, both scale factors are
     * set to 1, and the large label's size is matched to the small label's. The menu view is then
     * updated so the new values take effect. Any exception, including a failed cast of a child
     * view, is caught and printed, and items after that point stay unchanged.
     */
    @SuppressLint("RestrictedApi")
    public void closeNavigationAnim(BottomNavigationView navigationView) {
        try {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                TextView largeLabel     = getField(itemView.getClass(), itemView, "largeLabel");
                TextView smallLabel     = getField(itemView.getClass(), itemView, "smallLabel");
                // getDeclaredField only searches the exact runtime class. An item view whose class
                // does not itself declare these labels yields null and is skipped.
                if (largeLabel == null || smallLabel == null) {
                    continue;
                }
                // getTextSize returns pixels, so the size is applied back with COMPLEX_UNIT_PX;
                // passing it as SP would rescale it.
                float textSize = smallLabel.getTextSize();
                setField(itemView.getClass(), itemView,"shiftAmount", 0F);
                setField(itemView.getClass(), itemView,"scaleUpFactor", 1F);
                setField(itemView.getClass(), itemView,"scaleDownFactor", 1F);
                largeLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            menuView.updateMenuView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T getField(Class<?> clazz, Object o, String name) {
        try {
            Field declaredField = clazz.getDeclaredField(name);
            declaredField.setAccessible(true);
            //noinspection unchecked
            return (T) declaredField.get(o);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes a field by name declared on exactly clazz; a missing field or an access failure is
     * printed and ignored. Boxed arguments such as 0F are unwrapped by reflection when the target
     * field is a primitive float.
     */
    private void setField(Class<?> clazz, Object o, String name, Object value) {
        try {
            Field declaredField = clazz.getDeclaredField(name);
            declaredField.setAccessible(true);
            declaredField.set(o, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by tab: NOTIFY gets a computed badge, HOME gets the follow count through the
     * view, and other types do nothing.
     */
    public void displayTabRedPoint(BottomNavigationView bottomNavigationView, HomeTabType type) {
        if (type == HomeTabType.NOTIFY) displayNotifyTabRedPoint(bottomNavigationView);
        if (type == HomeTabType.HOME) displayFollowTabRedPoint();
    }

    /**
     * Shows the badge only when value is positive; zero or a negative value hides it, though the
     * number is still set.
     */
    private void updateBadgeDrawable(BottomNavigationView bottomNavigationView, int value, HomeTabType type) {
        int menuItemId = type.getNavigationId();
        // The navigation view keeps one badge per menu item id and attaches it to the item view.
        BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(menuItemId);
        badgeDrawable.setVisible(value > 0);
        badgeDrawable.setBackgroundColor(AppUtils.getColor(R.color.red_point));
        badgeDrawable.setNumber(value);
        // A three-character limit makes BadgeDrawable shorten larger counts, so 150 is shown as
        // 99+.
        badgeDrawable.setMaxCharacterCount(3);
    }

    /**
     * 草稿匣条数
     */
    public void bindDraftBoxCount(NavigationView navigationView) {
        // Counts drafts that are valid and belong to the current user, then writes that count into
        // the badge inside the draft menu item's action view. A missing draft item returns without
        // changes.
        try {
            MenuItem menuItem = navigationView.getMenu().findItem(R.id.item_draft);
            if (menuItem == null) return;
            List<ItemPreparePublishData> dataList = SessionUtils.getInstance().getDraftCache().drafts;
            int size = 0;
            for (ItemPreparePublishData data : dataList) {
                if (data.isValidDraft() && ViewUtils.isCurrentUser(data.getUid())) {
                    // A NOTES draft whose photos fail checkPhotoPathValid is left out. Example:
                    // three valid drafts of the current user, one of them a NOTES draft with
                    // missing photos, show 2.
                    if (data.getPublishType() == PublishType.NOTES && !data.checkPhotoPathValid()) {
                        continue;
                    }
                    size++;
                }
            }
            LargerSizeTextView tvBadge = menuItem.getActionView().findViewById(R.id.menuItemRedDotTv);
            // INVISIBLE rather than GONE keeps the badge's space in the action view when the count
            // is zero.
            int visibility = size > 0 ? View.VISIBLE : View.INVISIBLE;
            tvBadge.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tvBadge, visibility);
            tvBadge.setText(String.valueOf(size));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void handleInvitationCodeVisible(NavigationView navigationView) {
        // Shows the invite item only when the app config's profile invitation-code flag is set. A
        // missing item is ignored, and any exception while reading the config is printed and
        // swallowed.
        try {
            MenuItem menuItem = navigationView.getMenu().findItem(R.id.item_invite);
            if (menuItem == null) return;
            menuItem.setVisible(SessionUtils.getInstance().getAppConfig().getAppConfig().isProfileShowInvitationCode());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void checkDraftTipAlertDialog() {
        // Offers to resume the draft returned by findValidDraft. The dialog appears only when that
        // draft belongs to the current user, isValidDraft() returns false, its in-position is not
        // NONE, its content is not empty and a view is attached.
        PublishDraftCache draftCache = SessionUtils.getInstance().getDraftCache();
        ItemPreparePublishData validDraft = draftCache.findValidDraft();
        if (validDraft == null || !ViewUtils.isCurrentUser(validDraft.getUid())) {
            return;
        }
        ItemPreparePublishData.DraftInPosition position = validDraft.getDraftInPosition();
        if (validDraft.isValidDraft() || position == ItemPreparePublishData.DraftInPosition.NONE) return;
        if (validDraft.isEmptyContent()) return;
        if (view == null) return;

        // Media keys are captured before the dialog is built; the generic branch of the OK handler
        // launches with the first of them.
        MediaKey[] keys = validDraft.getMediaMap().keySet().toArray(new MediaKey[] {});
        boolean isMoodDraft = validDraft.getPublishType() == PublishType.MOOD;
        // Mood drafts get their own title string; every draft uses the same content and confirm
        // text.
        CommonDialog.Builder draftDialog = setupDraftDialog(new CommonDialog.Builder(view.getCurrentActivity(), CommonDialog.Type.NORMAL),
                isMoodDraft ? R.string.publish_unimpressive_tips : R.string.publish_draft_tips,
                R.string.publish_draft_tips_content,
                R.string.go_to_publish
        );
        draftDialog.cancelable = false;
        // Cancelling hands the draft and the cache to ValidDraftConfirmListener.
        draftDialog.cancelListener = new ValidDraftConfirmListener(validDraft, draftCache);
        // Confirming closes the dialog and then routes by publish type. Community drafts reopen
        // the community preview with a community entity rebuilt from the draft's id and name. Mood
        // drafts reopen the mood preview by id. Every other type is launched through its
        // DraftInPosition with the first media key.
        draftDialog.okListener = (dialog, which) -> {
            dialog.dismiss();
            if (validDraft.getPublishType() == PublishType.COMMUNITY) {
                ItemCommunityDataEntity community = new ItemCommunityDataEntity();
                community.setId(validDraft.getCommunityId());
                community.setName(validDraft.getCommunityName());
                CommunityPublishPreviewActivity.startWithDraft(validDraft.getId(), community);
            } else if (validDraft.getPublishType() == PublishType.MOOD) {
                MoodPublishPreviewActivity.openMoodDraft(validDraft.getId());
            } else {
                position.launch(keys[0].getKey());
            }
        };
        draftDialog.build().show();
    }

    /**
     * 主页引导弹窗，只展示一次
     */
    public void showProfileGuideDialog() {
        // The four titles line up by index with the four guide images, and the page-change
        // listener reads the title at the selected position.
        List<String> pageTextTitle = Arrays.asList(
                "全新的分享模式",
                "记录学业日常",
                "记录心情日常",
                "记录生活日常"
        );
        // An absent flag reads as true, so the guide is due until the flag has been written false.
        boolean isNeedShow = SessionUtils.getInstance().getAppConfig().preferences.getBoolean("key_profile_guide", true);
        if (view != null && isNeedShow) {
            @SuppressLint("InflateParams") View contentView = ViewUtils.inflate(R.layout.layout_profile_guide_dialog);
            BannerBinding binding = DataBindingUtil.bind(contentView);
            Activity activity = view.getCurrentActivity();
            // Exits before the flag is cleared when the activity is missing or finishing or the
            // layout does not bind, so the guide stays due for a later call.
            if (activity == null || activity.isFinishing() || binding == null) {
                return;
            }
            // The flag is cleared before the dialog is built, so a failure later in this method
            // still counts as shown.
            StoreManager.INSTANCE.getAppConfig().preferences.edit().putBoolean("key_profile_guide", false).apply();
            List<Integer> imageResources = Arrays.asList(
                    R.mipmap.icon_profile_guide_1,
                    R.mipmap.icon_profile_guide_2,
                    R.mipmap.icon_profile_guide_3,
                    R.mipmap.icon_profile_guide_4
            );
            binding.pageText.setText(pageTextTitle.get(0));
            // Each banner page shows one image resource with FIT_CENTER scaling. The banner's
            // lifecycle observer is tied to the activity, which must be a LifecycleOwner or the
            // cast throws.
            binding.banner.setAdapter(new BannerImageAdapter<Integer>(imageResources) {
                @Override
                public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.imageView.setImageResource(data);
                }
            }).addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    binding.pageText.setText(pageTextTitle.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            }).addBannerLifecycleObserver((LifecycleOwner) activity);
            binding.banner.setIndicator(binding.indicator, false);

            CommonDialog.Builder builder = new CommonDialog.Builder(activity, CommonDialog.Type.CUSTOM);
            builder.customView = contentView;
            builder.setHorizontalMargin(37);
            builder.cancelable = true;
            builder.cancelText = "";
            builder.setOkText(R.string.got_it);
            Dialog dialog = builder.build();
            // Dismissing stops auto-looping and destroys the banner, so its looping does not
            // continue after the dialog closes.
            dialog.setOnDismissListener(d -> {
                binding.banner.isAutoLoop(false);
                binding.banner.destroy();
            });
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }


    /** Title, content and confirm text of the draft dialog (was an R8 outline call). */
    private static CommonDialog.Builder setupDraftDialog(CommonDialog.Builder builder, int title, int content, int okText) {
        builder.setTitle(title);
        builder.setContent(content);
        builder.setOkText(okText);
        return builder;
    }
}
