/*
 * Shows one community feed with its comments. The launch helpers store the feed id, a target
 * comment id, the source position's name and a scroll-to-comments flag as extras. onCreate gives
 * the position to the presenter, builds the comment input over rootLayout, and wires back, share,
 * pull-to-refresh and two LiveEventBus observers. startLoadData asks the presenter for the feed,
 * and the presenter answers through the FeedDetailPageView callbacks. The target cid and the
 * scroll flag are cleared from the intent after first use, so later reloads neither target that
 * comment nor jump to the list again.
 */
package com.pelrotia.zhiqiu.business.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunityFeedDetailPresenter;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.common.util.AppUtils;
import app.comment.ui.CommentInputController;
import app.feed.detail.contract.FeedDetailPageView;
import app.feed.detail.contract.FeedDetailViewHelper;
import share.sheet.ShareFeedDialog;
import app.emoji.VideoManager;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.databinding2.CommunityCommentBinding;
import app.common.misc.SessionUtils;

public class CommunityFeedDetailActivity extends BaseMVPActivity<CommunityFeedDetailPresenter, CommunityCommentBinding>
        implements FeedDetailPageView {
    
    public CommentInputController keyboardHelper;

    public static void openDetail(ItemCommunityDataEntity dataEntity, View anchorView) {
        // Opens the community detail through DetailActivity, passing null as the second argument.
        DetailActivity.startCommunityDetail(dataEntity, null);
    }

    public static void launchFeed(String feedId, PagePosition position) {
        // A plain open: the target cid is empty and the page does not scroll to the comments.
        launchFeedDetail(feedId, "", false, position);
    }

    /**
     * Started from the application context. onCreate reads the position, startLoadData reads the
     * id and cid, and setLoading reads the scroll flag.
     */
    public static void launchFeedDetail(String feedId, String targetCID, boolean showCommentListInScreen, PagePosition position) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        bundle.putString("key_target_cid", targetCID);
        bundle.putString("key_from_position", position.name());
        bundle.putBoolean("key_show_comment_list_in_screen", showCommentListInScreen);
        ViewUtils.launchWithExtras(ViewUtils.appContext, bundle, CommunityFeedDetailActivity.class, new int[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        PagePosition pagePosition = PagePosition.get(getIntent().getStringExtra("key_from_position"));
        presenter.setPosition(pagePosition);
        // Built before the recycler setup that receives it. swipeOpenNewPage and onResume read it
        // afterwards.
        keyboardHelper = new CommentInputController(this, binding.commentKeyboard, binding.rootLayout);
        presenter.initFeedDetailRecyclerView(binding.recyclerView, keyboardHelper, false);
        ViewUtils.setClickListener(binding.titleBar.getLeftView(), v -> {
            ViewUtils.finishActivity(this);
        });
        ViewUtils.setClickListener(binding.titleBar.getRightView(), this::shareFeed);
        // Only a DeleteItemFeedEvent for this page's feed closes it.
        LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class).observe(this, deleteItemFeedEvent -> {
            if (TextUtils.equals(deleteItemFeedEvent.getFeedId(), getIntent().getStringExtra("key_feed_id"))) {
                ViewUtils.finishActivity(this);
            }
        });
        // Any FeedSecondEditEntity event reloads the whole detail; the event's contents are not
        // checked.
        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class).observe(this, feedAddUserTagEntity -> {
            startLoadData();
        });
        // Pull-to-refresh reruns startLoadData, and setLoading stops the spinner when the
        // presenter reports back.
        binding.swipeRefresh.setOnRefreshListener(this::startLoadData);
    }

    @Override
    public void startLoadData() {
        String feedId = getIntent().getStringExtra("key_feed_id");
        String targetCid = getIntent().getStringExtra("key_target_cid");
        // The target cid is overwritten with an empty string after being read. Only the first load
        // targets that comment; refreshes and edit reloads pass "".
        getIntent().putExtra("key_target_cid", "");
        presenter.loadFeedDetailInfoData(feedId, targetCid);
    }

    @Override
    public boolean swipeOpenNewPage(int direction) {
        // While the keyboard controller is blocked, every swipe is claimed by returning true and
        // nothing opens.
        if (keyboardHelper != null && keyboardHelper.blocked) {
            return true;
        }
        if (direction == 2) {
            // 进入发布者主页
            String feedOwnerUid = presenter == null ? "" : presenter.getFeedOwnerUid();
            if (!TextUtils.isEmpty(feedOwnerUid)) {
                UserMainPageActivity.launch(feedOwnerUid);
            }
            // Direction 2 is claimed even when the owner uid is empty and no profile opens. Every
            // other direction returns false.
            return true;
        }
        return false;
    }

    @Override
    public boolean isAttached() {
        return AppUtils.scrollToCommentList(binding.recyclerView.getRecyclerView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_feed_detail;
    }

    @Override
    public boolean hasKeyboard() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches outside the keyboard are consumed and restore the presenter's bottom bar. Unlike
        // the reply list, this page has no tap-to-close area.
        if (AppUtils.isTouchOutsideKeyboard(this, event)) {
            if (null != presenter) {
                presenter.getCommentShortcutHelper().showBottomBar();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public View getContentView() {
        return binding.includedHeader.getRoot();
    }

    @Override
    public boolean enableSwipeBack() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first reaches CommonUtils.handleActivityResult, even one without data. Only
        // after that does a null intent return early, and code 30001 go to the shortcut helper.
        CommonUtils.handleActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        if (requestCode == 30001) {
            AppUtils.handleShortcutResult(data, presenter.getCommentShortcutHelper());
        }
    }

    public void shareFeed(View view) {
        // Sharing does nothing until the presenter holds feed data. It then uses the shared
        // ShareFeedDialog holder instance, passing 0 and the presenter's position.
        ItemCommonFeedEntity feedEntity = presenter.getItemFeedData();
        if (feedEntity == null) {
            return;
        }
        ShareFeedDialog dialog = ShareFeedDialog.Holder.INSTANCE;
        dialog.showFeedShare(dialog.buildFeedData(this, feedEntity, 0, presenter.getPosition()));
    }
    
    @Override
    public void showCommunityData(ItemCommunityDataEntity communityData) {
        // Each call sets the community name, shows the view and reports the visibility change to
        // VdsAgent. It also replaces the click listener, so tapping opens the community held by
        // the latest call.
        binding.contentText.setText(communityData.getName());
        binding.contentText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility( binding.contentText, View.VISIBLE);
        ViewUtils.setClickListener(binding.contentText, v -> openDetail(communityData, v));
    }

    @Override
    public void showFeedEntity(ItemCommonFeedEntity feedData) {
        FeedDetailViewHelper.bindFeedEntity(this, feedData);
    }

    @Override
    public void showUserInfo(SimpleUserInfo userInfo) {
        FeedDetailViewHelper.bindUserInfo(this, userInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // All videos are paused whenever the page loses focus.
        VideoManager.pauseAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes first, then a valid COMMENT draft, if any, is restored into the
        // comment input.
        presenter.delegateResume();
        ItemPreparePublishData publishData = SessionUtils.getConfig().getPrepareCache().findValidDraft();
        if (publishData != null && publishData.getPublishType() == PublishType.COMMENT) {
            keyboardHelper.updateMediaList(publishData);
        }
    }

    @Override
    public void onDataLoaded() {
        FeedDetailViewHelper.refreshView(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void setLoading(boolean loading) {
        // The spinner is stopped whatever the loading value is. The scroll flag is one-shot: the
        // first call that finds it true clears it and scrolls to the comment list, and later calls
        // only stop the spinner.
        binding.swipeRefresh.setRefreshing(false);
        if (!getIntent().getBooleanExtra("key_show_comment_list_in_screen", false)) {
            return;
        }
        getIntent().putExtra("key_show_comment_list_in_screen", false);
        AppUtils.scrollToCommentList(binding.recyclerView.getRecyclerView());
    }

    @Override
    public void setRefreshEnabled(boolean enableLoadMore) {
        // Ends both the refresh and load-more indicators, and enables load-more only when
        // enableLoadMore is true.
        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.stopLoadMore();
        binding.recyclerView.setCanLoadMore(enableLoadMore);
    }
}
