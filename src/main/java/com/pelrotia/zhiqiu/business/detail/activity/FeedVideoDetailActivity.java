/*
 * Shows the detail page of a video feed. The launchers put the feed id and the source position
 * into a Bundle, using PagePosition.other when the position is null; two of the three also put the
 * whole feed entity as JSON. onCreate gives the binding and position to the presenter, builds the
 * recycler view and, when the entity is present, binds the player and detail model at once, before
 * loadFeedDetailInfoData returns. Rendering callbacks delegate to FeedDetailViewHelper. Lifecycle
 * methods drive playback: resume forwards to the presenter, pause stops videos and records play
 * time, and finish releases the shared image loader and comment input dialog.
 */
package com.pelrotia.zhiqiu.business.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.com.chinatelecom.account.sdk.R;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedVideoDetailPresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.comment.ui.CommentInputController;
import app.comment.ui.CommentPanelController;
import app.feed.detail.contract.FeedDetailView;
import app.feed.detail.contract.FeedDetailViewHelper;
import app.home.misc.LoginGuideHelper;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.pool.ImageManager;
import app.pool.loader.BitmapLoader;
import app.pool.loader.FrameTask;
import app.emoji.VideoManager;
import app.databinding2.ListPageBinding;
import app.common.misc.SessionUtils;
import app.common.misc.TrackEvent;

import java.util.Collections;

public class FeedVideoDetailActivity extends BaseMVPActivity<FeedVideoDetailPresenter, ListPageBinding> implements FeedDetailView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_video_detail;
    }

    /**
     * The entity must be non-null. It is serialized whole so onCreate can bind the player early.
     * The teenager flag and page name are not set, so onCreate reads false and adds no suffix.
     */
    public static void launchVideoDetail(ItemCommonFeedEntity entity, PagePosition fromPagePosition) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", entity.getFeedId());
        bundle.putString("key_from_position", (fromPagePosition == null ? PagePosition.other : fromPagePosition).name());
        bundle.putString("key_item_feed_data", JsonUtils.toJson(entity));
        ViewUtils.startPage(ViewUtils.appContext, bundle, FeedVideoDetailActivity.class, new int[0]);
    }

    public static void launchVideoDetailWithPage(ItemCommonFeedEntity entity, boolean isTeenagerModel, String customPageName, PagePosition fromPagePosition) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", entity.getFeedId());
        bundle.putString("key_from_position", (fromPagePosition == null ? PagePosition.other : fromPagePosition).name());
        bundle.putBoolean("key_is_teenager_model", isTeenagerModel);
        bundle.putString("key_item_feed_data", JsonUtils.toJson(entity));
        bundle.putString("key_custom_page_name", customPageName);
        ViewUtils.startPage(ViewUtils.appContext, bundle, FeedVideoDetailActivity.class, new int[0]);
    }

    /**
     * Only the id is passed. onCreate then finds no entity JSON and skips the early binding, so
     * content comes from startLoadData alone.
     */
    public static void launchVideoDetailById(String feedId, PagePosition fromPagePosition) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        bundle.putString("key_from_position", (fromPagePosition == null ? PagePosition.other : fromPagePosition).name());
        ViewUtils.startPage(ViewUtils.appContext, bundle, FeedVideoDetailActivity.class, new int[0]);
    }

    @Override
    public void startLoadData() {
        String feedId = getIntent().getStringExtra("key_feed_id");
        // No target comment applies on this page, so an empty comment id is always passed.
        presenter.loadFeedDetailInfoData(feedId, "");
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Stops the load-more and refresh indicators and leaves the load-more setting as it was
        // initialised.
        binding.recyclerView.finishLoadMore();
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String customPageName = getIntent().getStringExtra("key_custom_page_name");
        TrackEvent.setPageName(this, FeedVideoDetailActivity.class.getSimpleName() + (TextUtils.isEmpty(customPageName) ? "" : ("-" + customPageName)));
        // The binding and position reach the presenter before initFeedDetailRecyclerView, which
        // builds on them.
        presenter.setBinding(binding);
        presenter.setPosition(PagePosition.get(getIntent().getStringExtra("key_from_position")));
        boolean isTeenagerModel = getIntent().getBooleanExtra("key_is_teenager_model", false);
        presenter.initFeedDetailRecyclerView(binding.recyclerView, new CommentInputController(this), isTeenagerModel);

        binding.titleBar.getRightView().setVisibility(isTeenagerModel ? View.GONE : View.VISIBLE);
        // In teenager mode the content is made INVISIBLE, so it keeps its space, while the share
        // button in the title bar is removed with GONE.
        binding.contentLayout.setVisibility(isTeenagerModel ? View.INVISIBLE : View.VISIBLE);
        ViewUtils.onClick(binding.titleBar.getRightView(), v -> {
            if (SessionUtils.isLoggedIn()) {
                return;
            }
            presenter.showShareDialog();
        });
        ViewUtils.onClick(binding.titleBar.getLeftView(), v -> ViewUtils.finishActivity(this));

        LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class)
                .observe(this, shareFeed -> {
                    if (TextUtils.equals(shareFeed.getFeedId(), getIntent().getStringExtra("key_feed_id"))) {
                        ViewUtils.finishActivity(this);
                    }
                });
        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class)
                .observe(this, shareFeed -> {
                    // The reload is flagged as coming from a second edit before startLoadData
                    // runs, so the presenter can tell it apart from the first load.
                    presenter.setFromSecondEdit(true);
                    startLoadData();
                });
        ItemCommonFeedEntity entity = JsonUtils.fromJson(getIntent().getStringExtra("key_item_feed_data"), ItemCommonFeedEntity.class);
        // Early binding needs both the entity from the intent and the presenter's detail model.
        // The player is bound before the model gets the feed.
        if (entity != null && presenter.getDetailInfoModel() != null) {
            presenter.bindFeedVideoPlayerModel(entity, true);
            presenter.getDetailInfoModel().bindFeed(entity);
        }
    }

    @Override
    public void setLoading(boolean isLiked) {
        FeedDetailViewHelper.setLiked(this, isLiked);
    }

    @Override
    public void finish() {
        // The base finish runs first, and the shared singletons are cleaned up afterwards.
        super.finish();
        // Release the pending image loader and the shared comment input dialog.
        ImageManager instance = ImageManager.getInstance();
        BitmapLoader loader = instance.loader;
        if (loader != null) {
            BitmapLoader request = loader;
            // A pending frame task is cancelled and both callbacks are dropped, so a late image
            // result cannot call back into this closed page.
            FrameTask task = request.task;
            if (task != null) {
                task.cancel();
            }

            request.successCallback = null;
            request.failCallback = null;
        }

        // The loader and the item list are reset on the shared ImageManager, so the next page
        // starts with empty state.
        instance.loader = null;
        instance.items.clear();

        // Clears the comment panel singleton's reference to the input dialog tied to this page.
        CommentPanelController.InstanceHolder.INSTANCE.inputDialog = null;
    }

    @Override
    public void showCommunityData(ItemCommunityDataEntity itemCommunityDataEntity) {
        FeedDetailViewHelper.bindCommunityData(this, itemCommunityDataEntity);
    }

    @Override
    public void showFeedEntity(ItemCommonFeedEntity itemCommonFeedEntity) {
        FeedDetailViewHelper.bindFeedEntity(this, itemCommonFeedEntity);
    }

    @Override
    public void showUserInfo(SimpleUserInfo simpleUserInfo) {
        FeedDetailViewHelper.bindUserInfo(this, simpleUserInfo);
    }

    @Override
    public void onDataLoaded() {
        FeedDetailViewHelper.refreshView(this);
    }

    @Override
    public boolean isAttached() {
        return FeedDetailViewHelper.isViewVisible(this);
    }

    @Override
    public boolean enableSwipeBack() {
        return true;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes playback state before the browse event for this feed id is
        // tracked.
        presenter.delegateOnResume();
        BrowseTracker.browse.track(presenter.getPosition(), Collections.singletonList(getIntent().getStringExtra("key_feed_id")));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses all videos through VideoManager. Play time is then recorded only when a presenter
        // exists.
        VideoManager.pauseAll();
        if (presenter != null) {
            presenter.statisticsVideoPlayTime();
        }
    }

    @Override
    public boolean swipeOpenNewPage(int direction) {
        if (presenter == null) {
            return false;
        }
        if (LoginGuideHelper.SingletonHolder.INSTANCE.goToWelcome()) {
            return true;
        }
        // The same checks as the photo page: the login guide or a blocked comment input consume
        // the swipe, and only direction 2 can navigate.
        CommentInputController commandShortcutHelper = presenter.getCommentShortcutHelper();
        if (commandShortcutHelper != null && commandShortcutHelper.blocked) {
            return true;
        }
        // Direction 2 opens the feed owner's profile page.
        if (direction != 2) {
            return false;
        }
        String feedOwnerUid = presenter.getFeedOwnerUid();
        if (!TextUtils.isEmpty(feedOwnerUid)) {
            if (presenter.getPosition() == PagePosition.personal) {
                return true;
            }
            UserMainPageActivity.launch(feedOwnerUid);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ViewUtils.handleActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Results with code 30001 and data go to the shared comment panel's at-friend handler, not
        // to a per-page shortcut helper.
        if (requestCode == 30001) {
            CommentPanelController.InstanceHolder.INSTANCE.onAtFriendResult(data);
        }
    }

    @Override
    public int statusBarColor() {
        // Pairs a black status bar with light icons, since statusBarDarkFont returns false.
        return R.color.black;
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public View getContentView() {
        return binding.headerBinding.getRoot();
    }
}
