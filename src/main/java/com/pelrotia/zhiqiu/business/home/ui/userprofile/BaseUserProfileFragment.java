/*
 * Drives a user profile screen whose subclasses supply the title bar colors. It wires the header,
 * the collapsing app bar, pull-to-refresh and a tabbed ViewPager, and sends the clicks it
 * registers on itself through one static dispatcher. Loaded data arrives in showUserInfo, which
 * stores the SimpleUserInfo, rebuilds the action buttons and their LiveEventBus observers, creates
 * the pager adapter on first use and then calls bindUserInfo to fill the header. The header text
 * colors come either from a fixed pale color or from a palette of the downloaded background image.
 * userInfo and the current tab are saved in onSaveInstanceState and read back in onInflated.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import cn.com.chinatelecom.account.sdk.R;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;
import com.pelrotia.zhiqiu.business.home.entity.ProfileTabType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.UserProfilePagePresenter;
import com.pelrotia.zhiqiu.business.home.ui.HomeMineFragment;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.setting.activity.InformationSettingsActivity;
import com.pelrotia.zhiqiu.business.setting.activity.UserBackgroundActivity;
import com.pelrotia.zhiqiu.business.share.entity.ShareBottomCellType;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareUserData;
import com.pelrotia.zhiqiu.business.talkie.TalkieActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.wallet.ui.WalletMainActivity;
import com.pelrotia.zhiqiu.common.entity.ItemEmoEntity;
import com.pelrotia.zhiqiu.common.entity.NotifyBlackStatusEvent;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.preview.SimplePhotoPreviewActivity;
import com.pelrotia.zhiqiu.common.simplepage.activity.FansListActivity;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

import app.avatar.upload.AvatarUploader;
import ui.profile.UserInfoView;
import app.home.profile.ProfilePagerAdapter;
import app.im.chat.session.PaperBallSessionManager;
import share.sheet.ShareDialogBase;
import share.sheet.ShareWechatDialog;
import app.cache.CacheManager;
import app.aspect.NetworkCheck;
import app.aspect.SingleClick;
import app.page.tracking.event.PagePosition;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.image.ImageUrlResolver;
import app.media.url.BucketType;
import app.json.GsonUtils;
import app.ui.dialog.titlebar.TitleBarListener;
import app.util.UiUtils;
import app.databinding2.AbstractHomeBinding;
import app.databinding2.FeedItemContentBinding;
import app.common.misc.SessionUtils;
import app.support.text.TextChecks;

import java.util.Arrays;
import java.util.Collections;

/**
 * Generic over the presenter so a subclass can bring its own UserProfilePagePresenter, while the
 * view binding is fixed to AbstractHomeBinding.
 */
public abstract class BaseUserProfileFragment<T extends UserProfilePagePresenter> extends BaseMVPFragment<T, AbstractHomeBinding>
        implements TitleBarListener, UserInfoView, View.OnClickListener {

    /**
     * Null until showUserInfo, bindUserInfo or state restore sets it. requireUserInfo and the
     * dispatcher's null check guard the actions that need it.
     */
    public SimpleUserInfo userInfo;
    /**
     * Identifies the profile shown: ViewUtils.isSelfUid on it chooses every own-profile branch,
     * and it is the LiveEventBus channel key in setupActionButtons.
     */
    public String uid;
    /**
     * When true, every chat entry shows UiUtils.showChatDisabledTip instead of opening
     * IMChatMsgActivity.
     */
    public boolean chatDisabled;

    public FeedItemContentBinding headerViews;
    /**
     * Records which end of the header slide ran last, so the app bar listener starts each
     * translation once per crossing rather than on every offset event.
     */
    public volatile boolean headerCollapsed;
    /**
     * Null until the first showUserInfo or a state restore; refresh and the
     * ProfileTabType.getTabIndex calls read it.
     */
    public ProfilePagerAdapter pagerAdapter;
    /**
     * This and the next three fields keep the current registrations so a re-bind can remove the
     * old one first, leaving one active listener or observer of each kind.
     */
    private View.OnLayoutChangeListener actionLayoutListener;
    private Observer<SimpleUserInfo> userObserver;
    private Observer<NotifyBlackStatusEvent> blackStatusObserver;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Receives true during inflation and later the isLight result from applyTextColors, so it
     * chooses colors for a light or dark background.
     */
    public abstract int getHeaderTextColor(boolean b);

    public abstract int getHeaderTintColor(boolean b);

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_mine;
    }

    @Override public String getUid() {
        return uid;
    }

    @Override
    @SingleClick
    public void onRightClick(View v) {
        // requireUserInfo throws while no user is loaded; the catch below turns that into a
        // printed stack trace and no dialog.
        try {
            ShareDialogBase shareDialog = ShareWechatDialog.InstanceHolder.instance;
            FragmentActivity activity = getActivity();
            SimpleUserInfo userInfo = requireUserInfo();
            ShareUserData shareData = new ShareUserData(activity);
            shareData.setUserInfo(userInfo);
            // The own profile offers only the settings cell. Another user's offers report plus
            // block or unblock, chosen by the current isBlack flag.
            if (ViewUtils.isSelfUid(userInfo.getUid())) {
                shareData.setShareBottomCellTypes(Collections.singletonList(ShareBottomCellType.SETTING));
            } else {
                shareData.setShareBottomCellTypes(Arrays.asList(
                        ShareBottomCellType.REPORT,
                        userInfo.isBlack() ? ShareBottomCellType.REMOVE_BLOCK : ShareBottomCellType.BLOCK
                ));
            }
            // The dialog is shown only when the share data reports the USER type, after the IM
            // share payload is built.
            if (shareData.getShareDataType() == ShareDataType.USER) {
                shareData.createShareUserDataForIM();
                shareDialog.showShareDialog(shareData, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {

        // Colors for the argument true are a starting point; applyTextColors replaces them once
        // the background brightness is known.
        binding.titleBar.setOnTitleBarListener(this);
        binding.titleBar.applyTextColor(getHeaderTextColor(true));
        binding.titleBar.applyTintColor(getHeaderTintColor(true));

        headerViews = binding.headerIncluded;
        headerViews.countInfoView.setOnClickListener(this);
        headerViews.likeCountView.setOnClickListener(this);
        binding.titleText.setVisibility(isOwnProfile() ? View.GONE : View.VISIBLE);
        binding.titleText.setOnClickListener(this);
        binding.titleText.setVisibility(View.GONE);

        headerViews.titleText.setOnClickListener(this);
        headerViews.avatarImage.setOnClickListener(this);
        headerViews.headerLayout.setOnClickListener(this);
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0), so any upward
        // scroll turns it off and the two gestures do not compete.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                binding.refreshLayout.setEnabled(true);
            } else {
                binding.refreshLayout.setEnabled(false);
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> {
            refresh();
            // The spinner is cleared right after refresh() is called, without waiting for the load
            // to finish.
            binding.refreshLayout.setRefreshing(false);
        });
        // Worked example with a scroll range of 200: offset -150 gives offSet (100 - 150) / 100 =
        // -0.5 and target 1.5, which collapses; offset 0 gives target exactly 0.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // 0 while the header is fully expanded, growing as it scrolls past half of its range
            float offSet = (appBarLayout.getTotalScrollRange() / 2.0f + verticalOffset) / (appBarLayout.getTotalScrollRange() * 0.5f);
            float target = 1.0f - offSet;
            // Past half the range the header container slides to translation 0. The
            // headerCollapsed guard skips repeats while scrolling further.
            if (target > 1) {
                if (headerCollapsed) {
                    return;
                }
                headerCollapsed = true;
                binding.headerContainer.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.headerContainer, "translationY", ViewUtils.dpToPx(0.f)).start();
            }
            // Only the fully expanded position gives exactly 0, which slides the container back to
            // 40dp. Between the two thresholds only the divider alpha changes.
            if (target == 0) {
                if (!headerCollapsed) {
                    return;
                }
                headerCollapsed = false;
                ObjectAnimator.ofFloat(binding.headerContainer, "translationY", ViewUtils.dpToPx(40.f)).start();
            }
            binding.divider.setAlpha(target);
        });
        // Starts the container at 40dp, the expanded-state position, matching the initial
        // headerCollapsed of false.
        ObjectAnimator.ofFloat(binding.headerContainer, "translationY", ViewUtils.dpToPx(40.f)).start();
        // pagerAdapter may still be null here, so the tab index lookup runs without an adapter.
        updateTalkieTab(0);

        binding.avatarImage.setOnClickListener(this);

        // Restores the values written by onSaveInstanceState under the same two keys. An empty
        // SimpleUserInfo stands in when parsing yields null.
        if (savedInstanceState != null) {
            userInfo = GsonUtils.fromJson(savedInstanceState.getString("SimpleUserInfo"), SimpleUserInfo.class);
            if (userInfo == null) {
                userInfo = new SimpleUserInfo();
            }
            int index = savedInstanceState.getInt("tabIndex");
            // Order matters: the adapter is set before setCurrentItem, the tab strip is attached
            // after it, and updateTalkieTab runs last so its tab lookup can use the new adapter.
            binding.viewPager.setOffscreenPageLimit(4);
            binding.viewPager.setAdapter(pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), userInfo, userInfo.isUserHaveStudyLog()));
            binding.viewPager.setCurrentItem(index);
            headerViews.tabLayout.setViewPager(binding.viewPager);
            headerViews.tabLayout.onPageSelected(index);
            updateTalkieTab(index);
        }

        // The wallet icon opens the wallet. updateMessageEntry shows it only on the user's own
        // profile.
        UiUtils.setClickListener(binding.backgroundImage, clicker -> WalletMainActivity.launch());
        updateDividerVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume and whenever the fragment is shown again, so the bottom
        // divider follows draft changes made elsewhere.
        updateDividerVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateDividerVisibility();
        }
    }

    /**
     * Example: on HomeMineFragment showing the user's own uid with two cached drafts the divider
     * shows; with zero drafts, or in any other subclass, it is hidden.
     */
    public final void updateDividerVisibility() {
        boolean isMine = ViewUtils.isSelfUid(uid)
                && this instanceof HomeMineFragment;
        boolean hasPrepareCache = CacheManager.instance.getPrepareCache().drafts.size() > 0;
        binding.bottomDivider.setVisibility(isMine && hasPrepareCache ? View.VISIBLE : View.GONE);
    }

    /**
     * The floating avatar shows only on the own profile while the selected index equals the talkie
     * tab's index from the adapter; every other case hides and fades it.
     */
    public final void updateTalkieTab(int index) {
        if (!isOwnProfile()) {
            binding.avatarImage.setVisibility(View.GONE);
            // ViewPropertyAnimator starts on its own without start(); visibility changes at once,
            // while alpha reaches its target over 200 ms.
            binding.avatarImage.animate().alpha(0).setDuration(200);
        } else if (index == ProfileTabType.TALKIE_TAB.getTabIndex(pagerAdapter, ProfileTabType.TALKIE_TAB)) {
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.avatarImage.animate().alpha(1).setDuration(200);
        } else {
            binding.avatarImage.setVisibility(View.GONE);
            binding.avatarImage.animate().alpha(0).setDuration(200);
        }
    }

    @Override
    @SingleClick
    @NetworkCheck
    public void onClick(View v) {
        handleViewClick(this, v);
    }

    /**
     * Static dispatcher that switches on the clicked view's id. Branches that call requireUserInfo
     * catch its exception, so a tap before data loads only prints a stack trace.
     */
    private static void handleViewClick(BaseUserProfileFragment<?> fragment, View v) {
        switch (v.getId()) {
            case 2131361984: {
                // This branch does nothing while the floating avatar's alpha is exactly 0, which
                // updateTalkieTab sets when the view is hidden.
                if (fragment.binding.avatarImage.getAlpha() == 0.f) {
                    return;
                }
                EmoPublishActivity.launch();
                break;
            }
            case 2131362009: {
                try {
                    if (!fragment.chatDisabled) {
                        IMChatMsgActivity.launch(fragment.requireUserInfo().getUid());
                    } else {
                        UiUtils.showChatDisabledTip(fragment.getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2131361926: {
                // Shows a toast instead of the search when the profile is not the user's own.
                if (!fragment.isOwnProfile()) {
                    ToastUtils.showToast(2131886529);
                    return;
                }
                try {
                    SearchActivity.openAttentionSearch(fragment.requireUserInfo());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2131361932: {
                try {
                    // The avatar path is translated for the AVATAR bucket and previewed as a
                    // single item with an empty list.
                    String url = SessionUtils.translate(fragment.requireUserInfo().getAvatar(), BucketType.AVATAR);
                    ItemMedia media = new ItemMedia(url);
                    SimplePhotoPreviewActivity.start(media, Collections.emptyList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2131361983: {
                InformationSettingsActivity.launch();
                break;
            }
            case 2131362220: {
                if (!fragment.isOwnProfile()) {
                    ToastUtils.showToast(2131886529);
                } else {
                    FansListActivity.launch(fragment.uid);
                }
                break;
            }
            case 2131361933: {
                FragmentActivity activity = fragment.getActivity();
                ImageView avatarImage = fragment.headerViews.avatarImage;
                // The uploader is given the header avatar view, and the crop activity's
                // onImageSelected handles the picked image.
                CropAvatarActivity.requestSelect(activity, new AvatarUploader(avatarImage), CropAvatarActivity::onImageSelected);
                break;
            }
            case 2131362294: {
                if (fragment.isOwnProfile()) {
                    UserBackgroundActivity.launch();
                }
                break;
            }
            case 2131363546: {
                // The relation and uid are read straight from userInfo here, so the branch returns
                // silently until data is loaded.
                if (fragment.userInfo == null) {
                    return;
                }
                if (fragment.isOwnProfile()) {
                    UserBackgroundActivity.launch();
                } else {
                    // A followed user opens chat unless chat is disabled; an unfollowed user is
                    // followed through the FollowStatusButton inflated by setupActionButtons.
                    if (ViewUtils.isFollowed(fragment.userInfo.getRelation())) {
                        if (!fragment.chatDisabled) {
                            IMChatMsgActivity.launch(fragment.userInfo.getUid());
                        } else {
                            UiUtils.showChatDisabledTip(fragment.getActivity());
                        }
                    } else {
                        FollowStatusButton button = fragment.headerViews.contentFrame.findViewById(2131361973);
                        ViewUtils.followUser(button, fragment.userInfo);
                    }
                }
                break;
            }
            case 2131362481: {
                TalkieActivity.launch();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The wallet icon appears only on the own profile. For others the title text picks one of two
     * strings by follow status and is made visible.
     */
    public final void updateMessageEntry(int userRelation) {
        binding.backgroundImage.setVisibility(isOwnProfile() ? View.VISIBLE : View.GONE);
        if (isOwnProfile()) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(UiUtils.getString(ViewUtils.isFollowed(userRelation)
                    ? 2131886577 : 2131886193));
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: if the mark tab sits at index 1 and the mark list is hidden, current index 1 yields
     * ic_lock_select and index 0 yields ic_lock_unselect. Returns early when the tab strip has no
     * title view there.
     */
    public final void updateTabDrawable(SimpleUserInfo simpleUserInfo, ProfileTabType type, int index) {
        int tabIndex = type.getTabIndex(pagerAdapter, type);
        TextView textView = headerViews.tabLayout.getTitleView(tabIndex);
        if (textView == null) {
            return;
        }
        Drawable hiddenMarkDrawable = null;
        if (type == ProfileTabType.MARK_TAB && simpleUserInfo.isHiddenMarkList()) {
            hiddenMarkDrawable = UiUtils.getBoundedDrawable(index == tabIndex ? R.mipmap.ic_lock_select : R.mipmap.ic_lock_unselect);
        }
        // Only one of the two types can match, so the end drawable is the community lock, the mark
        // lock or null, which clears any earlier lock.
        textView.setCompoundDrawables(null, null,
                type == ProfileTabType.COMMUNITY_TAB && simpleUserInfo.isHiddenCommunityList()
                        ? UiUtils.getBoundedDrawable(index == tabIndex ? R.mipmap.ic_lock_select : R.mipmap.ic_lock_unselect)
                        : hiddenMarkDrawable, null);
    }

    /**
     * Fills the header from the given user and replaces userInfo. Called from showUserInfo and, on
     * the own profile, from the LiveEventBus observer.
     */
    public final void bindUserInfo(SimpleUserInfo simpleUserInfo) {
        userInfo = simpleUserInfo;
        ImageLoader.loadRoundedCorners(userInfo.getAvatar(), headerViews.avatarImage, 2.0F, R.color.white);
        ImageLoader.loadRoundedCorners(userInfo.getAvatar(), binding.coverImage, 1.0F, R.color.white);
        headerViews.likeCountView.setNum(userInfo.getFansNum());
        headerViews.countInfoView.setNum(userInfo.getFollowNum());
        headerViews.commentCountView.setNum(userInfo.getLikeMarkNum());
        headerViews.contentText.setText(userInfo.getNickName());
        // The gender value is looked up in RegisterParams.GENDER; NONE hides the icon.
        headerViews.shareImage.setImageResource(RegisterParams.GENDER.getGenderByValue(userInfo.getGender()).resId);
        headerViews.shareImage.setVisibility(RegisterParams.GENDER.getGenderByValue(userInfo.getGender()) == RegisterParams.GENDER.NONE ? View.GONE : View.VISIBLE);
        headerViews.nameText.setText(userInfo.getIntroduction());
        headerViews.nameText.setVisibility(TextUtils.isEmpty(userInfo.getIntroduction()) ? View.GONE : View.VISIBLE);
        ItemEmoEntity lastEmo = userInfo.getLastEmo();
        // The last emo footer is shown only for other users who have one.
        headerViews.footerLayout.setVisibility(!ViewUtils.isSelfUid(userInfo.getUid()) && lastEmo != null
                ? View.VISIBLE : View.GONE);
        headerViews.expandableText.setContent(lastEmo == null ? "" : lastEmo.getContent());
        // The lambda captures this bind's lastEmo, so expanding opens the detail screen with that
        // content, or an empty string when there is none.
        headerViews.expandableText.expandOrContractClickListener = value -> {
            if (value == com.ctetin.expandabletextviewlibrary.app.StatusType.STATUS_EXPAND) {
                EmoLongTextDetailActivity.launch(lastEmo == null ? "" : lastEmo.getContent());
            }
        };
        headerViews.expandableText.needRealExpandOrContract = false;
        headerViews.timeText.setText(String.format("ID: %s", userInfo.getUid()));
        String background = userInfo.getBackground();
        // With no background, the pale color is applied with isFull false, so no gradient is set.
        if (TextUtils.isEmpty(background)) {
            int color = UiUtils.getColor(R.color.pale);
            binding.divider.setBackgroundColor(color);
            applyTextColors(false, color);
        } else {
            // The download and the palette step are handed to UiUtils.runAsync, and the resulting
            // bitmap goes to applyBackgroundPalette.
            UiUtils.runAsync(() -> downloadBitmap(background),
                    bitmap -> applyBackgroundPalette(bitmap));
        }
        // The old layout listener is removed first, so rebinding leaves exactly one listener that
        // holds the current background.
        if (actionLayoutListener != null) {
            headerViews.actionLayout.removeOnLayoutChangeListener(actionLayoutListener);
        }
        headerViews.actionLayout.addOnLayoutChangeListener(actionLayoutListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // On each layout pass the cover image and the gradient are resized to the action
            // layout's measured height, then re-laid out.
            headerViews.commentImage.getLayoutParams().height = headerViews.actionLayout.getMeasuredHeight();
            headerViews.commentImage.requestLayout();
            headerViews.gradientLayout.getLayoutParams().height = headerViews.actionLayout.getMeasuredHeight();
            headerViews.gradientLayout.requestLayout();
            if (TextChecks.isEmpty(background)) {
                headerViews.commentImage.setImageResource(R.mipmap.user_bg_default);
            } else {
                ImageLoader.loadThumbnail(background, headerViews.commentImage);
            }
            headerViews.gradientLayout.setVisibility(View.VISIBLE);
            headerViews.gradientLayout.setBackground(null);
        });

        // For a logged-out account the action buttons and the title bar's right view are hidden.
        // Nothing here shows them again on a later bind.
        if (userInfo.isUserLogout()) {
            headerViews.contentFrame.setVisibility(View.GONE);
            binding.titleBar.getRightView().setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request URL with the resolver's cacheStrategy(true) and loads the full bitmap,
     * passing any failure to the caller.
     */
    public static Bitmap downloadBitmap(String url) throws Exception {
        final ImageUrlResolver urlResolver = ImageLoader.urlResolver;
        return ImageLoader.loadOriginalBitmap(urlResolver.buildUrl(
                url, urlResolver.cacheStrategy(true)));
    }

    /**
     * Falls back to charcoalGrey when there is no bitmap or its width is 0. The chosen color tints
     * the divider and feeds applyTextColors with the gradient on.
     */
    public void applyBackgroundPalette(Bitmap bitmap) throws Exception {
        int color = UiUtils.getColor(R.color.charcoalGrey);
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getWidth() > 0) {
            int[] pixels;
            if (bitmap.getWidth() > 0 && bitmap.getWidth() > 0) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // six samples along the diagonal; the first one is the fallback color
                pixels = new int[6];
                for (int index = 0; index < 6; index++) {
                    // Example for a 700x350 bitmap: index 0 gives fraction 1/7 and samples pixel
                    // (100, 50); index 5 gives 6/7 and samples (600, 300).
                    float fraction = (float) (index + 1) / 7;
                    pixels[index] = bitmap.getPixel((int) (width * fraction), (int) (fraction * height));
                }
            } else {
                pixels = new int[0];
            }
            // Palette's vibrant swatch wins when present; otherwise the first diagonal sample is
            // used.
            color = Palette.from(bitmap).generate().getVibrantColor(pixels[0]);
        }
        binding.divider.setBackgroundColor(color);
        applyTextColors(true, color);
    }

    public boolean isOwnProfile() {
        return ViewUtils.isSelfUid(uid);
    }

    /**
     * Worked values: white gives gray 255 and counts as light, so text turns black; pure red gives
     * 76, so text stays white.
     */
    public final void applyTextColors(boolean isFull, int color) {
        // perceived brightness of the background color
        int gray = (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
        final boolean isLight = gray >= 192;
        binding.titleBar.applyTextColor(getHeaderTextColor(isLight));
        binding.titleBar.applyTintColor(getHeaderTintColor(isLight));
        int textColor = UiUtils.getColor(isLight ? R.color.black : R.color.white);
        headerViews.contentText.setTextColor(textColor);
        headerViews.nameText.setTextColor(textColor);
        headerViews.likeCountView.setTextColor(textColor);
        headerViews.countInfoView.setTextColor(textColor);
        headerViews.commentCountView.setTextColor(textColor);
        binding.backgroundImage.setImageResource(isLight ? R.mipmap.icon_wallet_profile_black : R.mipmap.icon_wallet_profile_white);
        // The gradient from two white_00 stops to the color is set only for image backgrounds; the
        // pale fallback stops here.
        if (!isFull) {
            return;
        }
        headerViews.gradientLayout.setGradient(new int[]{
                UiUtils.getColor(R.color.white_00),
                UiUtils.getColor(R.color.white_00),
                color
        });
    }

    /**
     * Animates the chat button's weight between 1.0 and 3.0 as the relation changes, then swaps
     * its background drawable.
     */
    public final void animateChatButton(int userRelation) {
        if (isOwnProfile()) {
            return;
        }
        TextView chatButton = (TextView) headerViews.contentFrame.findViewById(2131362009);
        // Example: after a follow, values run from 100 to 300 and each value divided by 100
        // becomes the weight, so 1.0 grows to 3.0. Unfollowing runs the reverse.
        ViewUtils.animateValue(ViewUtils.isFollowed(userRelation) ? 100 : 300,
                ViewUtils.isFollowed(userRelation) ? 300 : 100, 200,
                animator -> {
                    ((LinearLayout.LayoutParams) chatButton.getLayoutParams()).weight =
                            (int) animator.getAnimatedValue() / 100.0f;
                    chatButton.requestLayout();
                });
        chatButton.setBackground(UiUtils.getDrawable(ViewUtils.isFollowed(userRelation)
                ? 2131231282 : 2131231385));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves userInfo as JSON and the current page; onInflated reads both back under the same
        // keys.
        outState.putString("SimpleUserInfo", GsonUtils.toJson(userInfo));
        outState.putInt("tabIndex", binding.viewPager.getCurrentItem());
    }

    /**
     * Rebuilds the action row for the given user. Runs on every showUserInfo, so the frame is
     * emptied and re-inflated each time.
     */
    public void setupActionButtons(SimpleUserInfo simpleUserInfo) {
        headerViews.contentFrame.removeAllViews();
        // Previous observers are removed before new ones register; otherwise each reload would add
        // another handler to the same channel.
        if (userObserver != null) {
            LiveEventBus.get(uid, SimpleUserInfo.class).removeObserver(userObserver);
        }
        if (blackStatusObserver != null) {
            LiveEventBus.get(NotifyBlackStatusEvent.class.getSimpleName(), NotifyBlackStatusEvent.class).removeObserver(blackStatusObserver);
        }
        if (isOwnProfile()) {
            headerViews.moreImage.setVisibility(View.VISIBLE);
            LayoutInflater.from(getContext()).inflate(R.layout.item_user_profile_self_head_btn, headerViews.contentFrame, true);
            headerViews.contentFrame.findViewById(2131361983).setOnClickListener(this);
            headerViews.contentFrame.findViewById(2131362481).setOnClickListener(this);
            // On the own profile, user updates on the uid channel re-bind the whole header. Events
            // for other uids are ignored.
            LiveEventBus.get(uid, SimpleUserInfo.class).observe(this, userObserver = user -> {
                if (!TextUtils.equals(uid, user.getUid())) {
                    return;
                }
                bindUserInfo(user);
                updateMessageEntry(user.getRelation());
            });
        } else {
            headerViews.moreImage.setVisibility(View.GONE);
            LayoutInflater.from(getContext()).inflate(R.layout.item_user_profile_not_self_head_btn, headerViews.contentFrame, true);
            FollowStatusButton button = headerViews.contentFrame.findViewById(2131361973);
            button.bindUser(simpleUserInfo, false, PagePosition.personalFrame);
            // For another user, updates change only the message entry and animate the chat button.
            LiveEventBus.get(uid, SimpleUserInfo.class).observe(this, userObserver = user -> {
                if (!TextUtils.equals(uid, user.getUid())) {
                    return;
                }
                updateMessageEntry(user.getRelation());
                animateChatButton(user.getRelation());
            });
            headerViews.contentFrame.findViewById(2131362009).setOnClickListener(this);
            // Block status events for this uid update the isBlack flag on the given user object
            // and republish it to the follow button.
            LiveEventBus.get(NotifyBlackStatusEvent.class.getSimpleName(), NotifyBlackStatusEvent.class).observe(this, blackStatusObserver = event -> {
                if (!TextUtils.equals(uid, event.getUserInfo().getUid())) {
                    return;
                }
                simpleUserInfo.setBlack(event.getUserInfo().isBlack());
                button.publish(simpleUserInfo);
            });
        }
        // Sets the starting weight and background without animation, matching the end values
        // animateChatButton uses (3.0 followed, 1.0 otherwise).
        int userRelation = simpleUserInfo.getRelation();
        if (!isOwnProfile()) {
            TextView chatButton = (TextView) headerViews.contentFrame.findViewById(2131362009);
            ((LinearLayout.LayoutParams) chatButton.getLayoutParams()).weight = ViewUtils.isFollowed(userRelation) ? 3.0F : 1.0F;
            chatButton.setBackground(UiUtils.getDrawable(ViewUtils.isFollowed(userRelation)
                    ? 2131231282 : 2131231385));
        }
        updateMessageEntry(simpleUserInfo.getRelation());
        headerViews.moreImage.setOnClickListener(this);
    }

    @Override
    public void refresh() {
        // Refreshes only the page fragment at the current position, then reloads the basic data.
        // Before an adapter exists only the basic data is requested.
        if (pagerAdapter != null) {
            int currentItem = binding.viewPager.getCurrentItem();
            pagerAdapter.fragments[currentItem].refresh();
        }
        presenter.loadBasicData();
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        presenter.loadBasicData();
    }

    /**
     * Throws a checked Exception while no user is set, which is why callers wrap it in try/catch.
     */
    public final SimpleUserInfo requireUserInfo() throws Exception {
        if (userInfo == null) {
            throw new Exception("not get userInfo");
        }
        return userInfo;
    }

    /**
     * Applies loaded data. The order matters: buttons first, the adapter once, tab flags and
     * drawables, then the header through bindUserInfo.
     */
    @Override
    public void showUserInfo(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
        setupActionButtons(userInfo);
        // The adapter is built only on the first call, so later calls keep the fragments built
        // with the first userInfo and study-log flag.
        if (pagerAdapter == null) {
            binding.viewPager.setOffscreenPageLimit(4);
            binding.viewPager.setAdapter(pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), userInfo, userInfo.isUserHaveStudyLog()));
            headerViews.tabLayout.setViewPager(binding.viewPager);
            headerViews.tabLayout.onPageSelected(0);
        }
        // Passes the hidden-list flags to the mark and community page fragments.
        for (BaseProfileListFragment fragment : pagerAdapter.fragments) {
            if (fragment instanceof ProfileMarkFragment) {
                fragment.setUserVisible(userInfo.isHiddenMarkList());
            }
            if (fragment instanceof ProfileCommunityFragment) {
                fragment.setUserVisible(userInfo.isHiddenCommunityList());
            }
        }
        updateTabDrawable(userInfo, ProfileTabType.MARK_TAB, binding.viewPager.getCurrentItem());
        updateTabDrawable(userInfo, ProfileTabType.COMMUNITY_TAB, binding.viewPager.getCurrentItem());
        // The old page listener is replaced so exactly one listener refreshes the lock drawables
        // and the talkie avatar with the latest userInfo.
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabDrawable(userInfo, ProfileTabType.MARK_TAB, position);
                updateTabDrawable(userInfo, ProfileTabType.COMMUNITY_TAB, position);
                updateTalkieTab(position);
            }
        });
        // Registers this.userInfo with the shared PaperBallSessionManager instance as a
        // ChatWithData before the header is bound.
        PaperBallSessionManager.InstanceHolder.INSTANCE.putChat(new ChatWithData(1, 0, this.userInfo));
        bindUserInfo(userInfo);
    }
}
