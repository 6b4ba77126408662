/*
 * Shows the detail page of a photo feed. The static launchers pack the feed id, the source page
 * position, optional JSON user info and flags into a Bundle, and onCreate reads them back to set
 * up the presenter, which owns the recycler view and the comment input. The presenter then calls
 * back through the FeedDetailView methods as data arrives: showFeedEntity, showUserInfo,
 * onDataLoaded, setRefreshEnabled and setLoading. The intent also serves as mutable page state,
 * because the target comment id and the show-comment-list flag are cleared after first use.
 * feedUid, taken from the launch user info, lets onDataLoaded fetch a fresh profile for the
 * author.
 */
package com.pelrotia.zhiqiu.business.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedPhotoDetailPresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.data.ValueTag;
import app.comment.ui.CommentInputController;
import app.feed.detail.contract.FeedDetailView;
import app.feed.detail.contract.FeedDetailViewHelper;
import app.home.misc.LoginGuideHelper;
import app.core.module.business.user.info.UserInfoRepository;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.media.url.MediaFormat2;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.databinding2.FeedPhotoDetailBinding;
import app.common.misc.SessionUtils;
import app.common.misc.TrackEvent;
import app.common.util.AppUtils;

import java.util.Arrays;
import java.util.Collections;

public class FeedPhotoDetailActivity extends BaseMVPActivity<FeedPhotoDetailPresenter, FeedPhotoDetailBinding> implements FeedDetailView {
    /**
     * Uid of the feed author, taken from the launch user info. It stays null when none was passed,
     * and then onDataLoaded skips the profile request.
     */
    public String feedUid;
    /**
     * Read from the intent in onCreate before any call to bindUserInfo. When true, the content
     * layout, avatar and follow button are hidden, and clicks on the name or image do nothing.
     */
    public boolean isTeenagerModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_photo_detail;
    }

    /**
     * fromPagePosition must be non-null because its name() is taken directly. A null
     * simpleUserInfo only omits the user key, and onCreate then skips the early binding. The
     * target comment id and the show-comment-list flag are not set here, so the later reads fall
     * back to null and false.
     */
    public static void launchWithUserInfo(String feedId, SimpleUserInfo simpleUserInfo, boolean isTeenagerModel, String customPageName, PagePosition fromPagePosition) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        bundle.putString("key_from_position", fromPagePosition.name());
        if (simpleUserInfo != null) {
            bundle.putString("key_feed_user_info", JsonUtils.toJson(simpleUserInfo));
        }
        bundle.putBoolean("key_is_teenager_model", isTeenagerModel);
        bundle.putString("key_custom_page_name", customPageName);
        ViewUtils.startPage(ViewUtils.appContext, bundle, FeedPhotoDetailActivity.class, new int[0]);
    }

    /**
     * Variant used to jump to a comment. The first startLoadData consumes targetCid and the first
     * setLoading consumes showCommentList. The teenager flag and custom page name are not set, so
     * onCreate reads false and adds no suffix.
     */
    public static void launchWithCommentList(String feedId, String targetCid, boolean showCommentList, SimpleUserInfo simpleUserInfo, PagePosition fromPagePosition) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        bundle.putString("key_target_cid", targetCid);
        bundle.putString("key_from_position", fromPagePosition.name());
        bundle.putBoolean("key_show_comment_list_in_screen", showCommentList);
        if (simpleUserInfo != null) {
            bundle.putString("key_feed_user_info", JsonUtils.toJson(simpleUserInfo));
        }
        ViewUtils.startPage(ViewUtils.appContext, bundle, FeedPhotoDetailActivity.class, new int[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String customPageName = getIntent().getStringExtra("key_custom_page_name");
        // The page name is the class simple name, plus "-" and the custom name when one is given.
        // For customPageName "topic" it becomes "FeedPhotoDetailActivity-topic"; for null or "" it
        // stays "FeedPhotoDetailActivity".
        TrackEvent.setPageName(this, FeedPhotoDetailActivity.class.getSimpleName() + (TextUtils.isEmpty(customPageName) ? "" : ("-" + customPageName)));
        // The position is set first because the click handlers, the follow button and the trackers
        // below all read presenter.getPosition().
        presenter.setPosition(PagePosition.get(getIntent().getStringExtra("key_from_position")));

        // This must be assigned before bindUserInfo runs a few lines below, since that method
        // reads it to decide visibility.
        isTeenagerModel = getIntent().getBooleanExtra("key_is_teenager_model", false);
        binding.contentLayout.setVisibility(isTeenagerModel ? View.GONE : View.VISIBLE);
        presenter.initFeedDetailRecyclerView(binding.recyclerView, new CommentInputController(this, binding.photoKeyboard, binding.contentLayout), isTeenagerModel);
        // Binds the user passed at launch right away, so the header is filled before the network
        // load. showUserInfo later rebinds it with fetched data.
        SimpleUserInfo userInfo = JsonUtils.fromJson(getIntent().getStringExtra("key_feed_user_info"), SimpleUserInfo.class);
        if (userInfo != null) {
            feedUid = userInfo.getUid();
            bindUserInfo(userInfo);
        }

        ViewUtils.onClick(binding.titleBar.getLeftView(), v -> ViewUtils.finishActivity(this));
        ViewUtils.onClick(binding.avatarImage, v -> presenter.showShareDialog());
        // These observers are tied to this activity's lifecycle. A delete event for this feed closes
        // the page, a second-edit event reloads it, and ValueTag events move the selected item.
        LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class)
                .observe(this, shareFeed -> {
                    if (TextUtils.equals(shareFeed.getFeedId(), getIntent().getStringExtra("key_feed_id"))) {
                        ViewUtils.finishActivity(this);
                    }
                });
        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class)
                .observe(this, shareFeed -> startLoadData());
        LiveEventBus.get(ValueTag.class.getSimpleName(), ValueTag.class)
                .observe(this, this::onSelectItemEvent);
    }

    @Override
    public void startLoadData() {
        String feedId = getIntent().getStringExtra("key_feed_id");
        String targetCid = getIntent().getStringExtra("key_target_cid");
        // The target comment id is blanked after it is read. Later reloads, such as the one after
        // a second-edit event, therefore pass "" and do not jump to that comment again.
        getIntent().putExtra("key_target_cid", "");
        presenter.loadFeedDetailInfoData(feedId, targetCid);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public boolean isAttached() {
        // Returns the result of AppUtils.ensureVisible on the inner RecyclerView.
        return AppUtils.ensureVisible(binding.recyclerView.getRecyclerView());
    }

    @Override
    public boolean hasKeyboard() {
        return true;
    }

    @Override
    public void setLoading(boolean isLiked) {
        final String key = "key_show_comment_list_in_screen";
        // Acts only when the launch set the show-comment-list flag. Launchers that never set it
        // read the default false.
        if (!getIntent().getBooleanExtra(key, false)) {
            return;
        }
        // Only scroll to the comment list once per launch.
        getIntent().putExtra(key, false);
        AppUtils.ensureVisible(binding.recyclerView.getRecyclerView());
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Both the refresh and the load-more indicators are stopped before load-more is enabled or
        // disabled, so neither spinner is left running after a request ends.
        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.finishLoadMore();
        binding.recyclerView.setCanLoadMore(enabled);
    }

    @Override
    public void showCommunityData(ItemCommunityDataEntity entity) {
        FeedDetailViewHelper.bindCommunityData(this, entity);
    }

    @Override
    public void showFeedEntity(ItemCommonFeedEntity entity) {
        SimpleUserInfo userInfo = entity.getUserInfo();
        // The content of the user's last emo takes priority over the profile description. With a
        // last emo whose content is "hi", the text shows "hi"; with no last emo and an empty desc,
        // the text is hidden. The entity's user info must be non-null.
        String desc = userInfo.getLastEmo() != null ? userInfo.getLastEmo().getContent() : userInfo.getDesc();
        binding.nameText.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        binding.nameText.setText(TextUtils.isEmpty(desc) ? "" : desc);
    }

    @Override
    public void showUserInfo(SimpleUserInfo userInfo) {
        // Returns without binding when there is no presenter, because the follow button needs the
        // presenter's position.
        if (presenter == null) {
            return;
        }
        binding.followButton.bindUser(userInfo, false, presenter.getPosition());
        bindUserInfo(userInfo);
    }

    /**
     * Runs once from onCreate with the launch user info and again from showUserInfo with the
     * fetched profile. Visibility is applied even for a null user.
     */
    public final void bindUserInfo(SimpleUserInfo userInfo) {
        binding.avatarImage.setVisibility(isTeenagerModel ? View.GONE : View.VISIBLE);
        int defaultVisible = isTeenagerModel ? View.GONE : View.VISIBLE;
        // A follow button that is already GONE stays GONE. A visible one becomes GONE in teenager
        // mode and stays VISIBLE otherwise.
        binding.followButton.setVisibility(binding.followButton.getVisibility() == View.VISIBLE ? defaultVisible : View.GONE);
        if (userInfo == null) {
            return;
        }
        binding.descriptionText.setText(userInfo.getNickName());
        ImageLoader.loadAvatar(userInfo.getAvatar(), binding.moreImage, MediaFormat2.S);
        // The click handler is registered again on each bind, so it captures the latest userInfo
        // and its uid.
        ViewUtils.onClickAll(Arrays.asList(binding.moreImage, binding.descriptionText), v -> {
            if (isTeenagerModel || SessionUtils.isLoggedIn()) {
                return;
            }
            // From the personal position the page only closes. From any other position it launches
            // the user's main page and tracks an avatar click with that uid.
            if (presenter.getPosition() == PagePosition.personal) {
                ViewUtils.finishActivity(this);
            } else {
                UserMainPageActivity.launch(userInfo.getUid());
                BrowseTracker.clickAvatar.track(presenter.getPosition(), Collections.singletonList(userInfo.getUid()));
            }
        });
    }

    @Override
    public void onDataLoaded() {
        if (TextUtils.isEmpty(feedUid)) {
            return;
        }
        // Asks the repository for the author's profile and routes the result into showUserInfo.
        // This is skipped when no uid came with the launch.
        UserInfoRepository.Holder.INSTANCE.requestUserInfo(feedUid, this::showUserInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a browse event for this feed id on every resume, so each return to the page is
        // tracked again.
        BrowseTracker.browse.track(presenter.getPosition(), Collections.singletonList(getIntent().getStringExtra("key_feed_id")));
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.delegatePause();
    }

    @Override
    public boolean enableSwipeBack() {
        return true;
    }

    @Override
    public View getContentView() {
        return binding.includedHeader.getRoot();
    }

    @Override
    public boolean swipeOpenNewPage(int direction) {
        if (presenter == null) {
            return false;
        }
        // The login guide and a blocked comment input both consume the swipe by returning true
        // before the direction is checked.
        if (LoginGuideHelper.SingletonHolder.INSTANCE.goToWelcome()) {
            return true;
        }
        CommentInputController commandShortcutHelper = presenter.getCommentShortcutHelper();
        if (commandShortcutHelper != null && commandShortcutHelper.blocked) {
            return true;
        }
        // Direction 2 opens the feed owner's profile page.
        if (direction != 2) {
            return false;
        }
        String feedOwnerUid = presenter.getFeedOwnerUid();
        // With an owner uid and the personal position, the swipe is consumed without navigating.
        // With an empty uid it is also consumed, but nothing opens.
        if (!TextUtils.isEmpty(feedOwnerUid)) {
            if (presenter.getPosition() == PagePosition.personal) {
                return true;
            }
            UserMainPageActivity.launch(feedOwnerUid);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch judged outside by AppUtils.isOutsideTouch brings back the comment bottom bar and
        // is swallowed, so it does not reach the views beneath. getCommentShortcutHelper() must
        // then return non-null.
        if (AppUtils.isOutsideTouch(this, ev) && presenter != null) {
            presenter.getCommentShortcutHelper().showBottomBar();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to ViewUtils.handleActivityResult, even when data is null. Only
        // results that carry data with request code 30001 reach the comment input.
        ViewUtils.handleActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 30001) {
            AppUtils.handleShortcutResult(data, presenter.getCommentShortcutHelper());
        }
    }

    /**
     * Handles ValueTag events from the bus by passing valueTag.count to notifyChangeToSelectItem.
     * The event is dropped when there is no presenter.
     */
    public void onSelectItemEvent(ValueTag valueTag) {
        if (presenter == null) {
            return;
        }
        presenter.notifyChangeToSelectItem(valueTag.count);
    }
}
