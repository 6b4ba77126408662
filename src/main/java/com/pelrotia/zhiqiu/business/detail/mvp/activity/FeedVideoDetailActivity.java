/*
 * Shows a video feed's detail screen with a player header, a comment list and a comment panel.
 * Starters can pass the full feed as JSON along with its id; onCreate uses that JSON to bind the
 * player and the detail model before the network load that startLoadData starts. Teenager mode
 * hides the share button and the content layout. Delete and second-edit events arrive through
 * LiveEventBus, tied to this activity's lifecycle. Playback is paused in onPause, and onDestroy
 * clears shared singleton state that the screen used.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedVideoDetailPresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.comment.ui.CommentPanelController;
import app.comment.ui.CommentInputController;
import lib.app.core.business.detail.mvp.view.FeedDetailView;
import app.feed.detail.contract.FeedDetailViewHelper;
import lib.app.core.business.share.ShareManager;
import app.emoji.VideoManager;
import app.util.UiUtils;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.pool.ImageManager;
import app.pool.loader.BitmapLoader;
import app.pool.loader.FrameTask;
import app.databinding2.FeedVideoDetailBinding;
import app.page.tracking.PageTracker;
import app.ui.util.ViewUtils;

public class FeedVideoDetailActivity extends BaseMVPActivity<FeedVideoDetailPresenter, FeedVideoDetailBinding> implements FeedDetailView {
    /**
     * The entity must not be null; its id and its whole JSON both go into the intent.
     */
    public static void start(ItemCommonFeedEntity feedEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedEntity.getFeedId());
        bundle.putString("key_item_feed_data", JsonUtils.toJson(feedEntity));
        UiUtils.startActivity(UiUtils.context, bundle, FeedVideoDetailActivity.class, new int[0]);
    }

    /**
     * 跳转到视频详情
     * @param customPageName 设置统计日志 Activity页面自定义标签
     */
    public static void startWithOptions(ItemCommonFeedEntity feedEntity, boolean isTeenagerMode, String customPageName) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedEntity.getFeedId());
        bundle.putBoolean("key_is_teenager_model", isTeenagerMode);
        bundle.putString("key_item_feed_data", JsonUtils.toJson(feedEntity));
        bundle.putString("key_custom_page_name", customPageName);
        UiUtils.startActivity(UiUtils.context, bundle, FeedVideoDetailActivity.class, new int[0]);
    }

    /**
     * Only the id is sent, so onCreate has no feed to bind early and the screen fills in after the
     * presenter's load.
     */
    public static void startById(String feedId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        UiUtils.startActivity(UiUtils.context, bundle, FeedVideoDetailActivity.class, new int[0]);
    }


    @Override
    public int getLayoutId() {
        return com.pelrotia.zhiqiu.R.layout.activity_feed_video_detail;
    }


    @Override
    public int statusBarColor() {
        // A black color resource for the status bar; the next method turns off dark status-bar
        // icons so they stay readable against it.
        return cn.com.chinatelecom.account.sdk.R.color.black;
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public boolean swipeOpenNewPage(int type) {
        // Type 2 always counts as handled; the profile opens whenever the presenter has a
        // non-empty owner uid.
        if (type == 2) {
            String feedOwnerUserId = presenter.getFeedOwnerUid();
            if (!TextUtils.isEmpty(feedOwnerUserId)) {
                UserMainPageActivity.launch(feedOwnerUserId);
            }
            return true;
        }
        return false;
    }

    @Override
    public void startLoadData() {
        String feedId = getIntent().getStringExtra("key_feed_id");
        presenter.loadFeedDetailInfoData(feedId);
    }

    public void onShareClick(View view) {
        ItemCommonFeedEntity feedData = presenter.getItemFeedData();
        if (feedData == null) {
            return;
        }
        ShareManager shareManager = ShareManager.Holder.INSTANCE;
        shareManager.showShareDialog(shareManager.createShareDialog(presenter.getCurrentActivity(), feedData));
    }

    /**
     * Feed被二次编辑
     *
     * @param feedSecondEditEntity:二次编辑参数
     */
    public void onFeedSecondEdited(FeedSecondEditEntity feedSecondEditEntity) {
        // The event's contents are ignored; any posted edit reloads the whole detail by this
        // screen's feed id.
        String feedId = getIntent().getStringExtra("key_feed_id");
        presenter.loadFeedDetailInfoData(feedId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String customPageName = getIntent().getStringExtra("key_custom_page_name");
        // Example: a label of "home" tracks "FeedVideoDetailActivity-home"; a null or empty label
        // tracks the class name alone.
        PageTracker.setPageName(this, FeedVideoDetailActivity.class.getSimpleName()+ (TextUtils.isEmpty(customPageName)?"":"-"+ customPageName));
        presenter.setBinding(binding);


        /*设置适合少年模式的控制器*/
        Intent intent = getIntent();
        // Kept as a local only; after setup, nothing here reads it again.
        boolean isTeenagerMode = intent.getBooleanExtra("key_is_teenager_model", false);

        CommentInputController differenceHandler = new CommentInputController(this);
        presenter.initFeedDetailRecyclerView(binding.recyclerView, differenceHandler, isTeenagerMode);

        binding.titleBar.getRightView().setVisibility(isTeenagerMode?View.GONE:View.VISIBLE);
        // INVISIBLE rather than GONE, so the layout still keeps its space in teenager mode.
        binding.contentLayout.setVisibility(isTeenagerMode?View.INVISIBLE:View.VISIBLE);

        ViewUtils.setClickListener(binding.titleBar.getRightView(), this::onShareClick);
        ViewUtils.setClickListener(binding.titleBar.getLeftView(), view -> UiUtils.finishActivity(FeedVideoDetailActivity.this));

        // Bound to this activity's lifecycle. Only a delete event for the shown feed closes the
        // screen.
        LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class)
                .observe(this, deleteItemFeedEvent -> {
                    if (TextUtils.equals(deleteItemFeedEvent.getFeedId(), getIntent().getStringExtra("key_feed_id"))) {
                        UiUtils.finishActivity(FeedVideoDetailActivity.this);
                    }
                });

        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class)
                .observe(this, this::onFeedSecondEdited);

        String feedData = getIntent().getStringExtra("key_item_feed_data");
        ItemCommonFeedEntity itemCommonFeedEntity = JsonUtils.fromJson(feedData, ItemCommonFeedEntity.class);
        // Both the parsed feed and the presenter's detail model must exist. A missing or
        // unparsable extra skips this step and leaves the screen to the presenter's load.
        if (itemCommonFeedEntity != null && presenter.getDetailInfoModel() != null) {
            // The player is bound before the detail model gets the same entity.
            presenter.bindFeedVideoPlayerModel(itemCommonFeedEntity, true);
            presenter.getDetailInfoModel().bindFeed(itemCommonFeedEntity);
        }
    }

    @Override
    public boolean scrollToComment() {
        // The result goes straight back to the caller as FeedDetailViewHelper's visibility check.
        return FeedDetailViewHelper.isViewVisible(this);
    }

    @Override
    public void onFeedUserInfoLoaded(SimpleUserInfo simpleUserInfo) {
        FeedDetailViewHelper.bindUserInfo(this, simpleUserInfo);
    }

    @Override
    public void bindAddressInfo(ItemCommonFeedEntity itemCommonFeedEntity) {
        FeedDetailViewHelper.bindFeedEntity(this, itemCommonFeedEntity);
    }

    @Override
    public void onDestroy() {
        // The shared ImageManager and CommentPanelController singletons are cleared after the base
        // teardown, so they keep no loader, callbacks, items or input dialog from this screen.
        super.onDestroy();
        // 释放播放器资源
        ImageManager playerManager = ImageManager.getInstance();
        BitmapLoader player = playerManager.loader;
        if (player != null) {
            BitmapLoader defaultPlayer = player;
            FrameTask surface = defaultPlayer.task;
            if (surface != null) {
                // Any frame task still running is cancelled before the loader's callbacks are
                // dropped.
                surface.cancel();
            }
            defaultPlayer.successCallback = null;
            defaultPlayer.failCallback = null;
        }
        playerManager.loader = null;
        playerManager.items.clear();
        CommentPanelController.InstanceHolder.INSTANCE.inputDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every video is paused through VideoManager whenever the screen leaves the foreground.
        VideoManager.pauseAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's resume handling runs only after the base class has resumed.
        presenter.delegateOnResume();
    }

    @Override
    public void requestFeedUserInfo() {
        // Unlike the photo screen, this needs no owner uid here; the work is left to
        // FeedDetailViewHelper.
        FeedDetailViewHelper.refreshView(this);
    }

    @Override
    public void onLoadComplete(boolean hasNextPage) {
        binding.recyclerView.finishLoadMore();
        // Only the refresh and load-more indicators are stopped; hasNextPage is not used, so
        // load-more stays enabled.
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // For request code 30001 the result data goes to the shared comment panel's
        // onAtFriendResult; other codes and null data are ignored.
        if (requestCode == 30001) {
            CommentPanelController.InstanceHolder.INSTANCE.onAtFriendResult(data);
        }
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
    public View getContentView() {
        // The header binding's root view is what the detail view contract gets as its content
        // view.
        return binding.headerBinding.getRoot();
    }
}
