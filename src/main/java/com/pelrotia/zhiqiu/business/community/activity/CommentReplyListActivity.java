/*
 * Shows the replies under one comment as a sheet over the feed. launch packs the replied comment
 * and the feed as JSON, plus the source position's enum name, into extras. onCreate decodes them,
 * gives the position, feed id and feed data to the presenter, builds the reply input controller
 * and binds the recycler view. startLoadData then seeds the presenter with the comment and asks
 * for its replies from offset 0. The exit animation depends on finishedByBack, which only
 * onBackPressed sets. onResume reads replyKeyboardHelper, so it relies on onCreate having created
 * it.
 */
package com.pelrotia.zhiqiu.business.community.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommentReplyListPresenter;
import com.pelrotia.zhiqiu.business.detail.entity.ItemCommunityCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.comment.ui.CommentInputController;
import app.feed.detail.contract.FeedDetailPageView;
import app.feed.detail.contract.FeedDetailViewHelper;
import app.feed.detail.contract.FeedStateUtils;
import app.page.tracking.PageState;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.json.GsonUtils;
import app.databinding2.CommunityCommentKeyboardBinding;
import app.common.misc.SessionUtils;
import app.common.util.AppUtils;

import java.util.Collections;

public class CommentReplyListActivity extends BaseMVPActivity<CommentReplyListPresenter, CommunityCommentKeyboardBinding>
        implements FeedDetailPageView {
    
    /**
     * The comment whose replies are listed. It is decoded from its JSON extra in onCreate and read
     * by the reply button, its label and startLoadData.
     */
    public ItemCommunityCommentEntity beReplyComment;
    /**
     * Created in onCreate over binding.keyboard and binding.leftLayout, and handed to the recycler
     * setup. onResume later fills it from a cached draft.
     */
    public CommentInputController replyKeyboardHelper;

    /**
     * Every value crosses as a string: both entities as JSON, and the position as its enum name,
     * which onCreate turns back with PagePosition.get. The activity is started from the
     * application context.
     */
    public static void launch(ItemCommunityCommentEntity beReplyComment, ItemCommonFeedEntity feedData, PagePosition fromPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("key_item_feed_data", GsonUtils.toJson(feedData));
        bundle.putString("key_be_reply_comment_data", GsonUtils.toJson(beReplyComment));
        bundle.putString("key_from_position", fromPosition.name());
        ViewUtils.launchWithExtras(ViewUtils.appContext, bundle, CommentReplyListActivity.class, new int[0]);
    }

    /**
     * Set only in onBackPressed. Back presses and taps in the top space therefore exit with
     * BOTTOM_OUT, while other finishes, such as the swipe listener, stay false and use FADE_OUT.
     */
    public boolean finishedByBack;

    @Override
    public ExitAnimation activityAnimOUT() {
        // Before sliding down, the status bar and root background are made transparent, replacing
        // the black_30 tint that onCreate may have applied.
        if (finishedByBack) {
            CommonUtils.setStatusBarColor(getWindow(), ViewUtils.getColor(R.color.transparent), false);
            binding.switchRoot.setBackgroundResource(R.color.transparent);
        }
        return finishedByBack ? ExitAnimation.BOTTOM_OUT : ExitAnimation.FADE_OUT;
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public void onBackPressed() {
        finishedByBack = true;
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch outside the keyboard is consumed here: the presenter's bottom bar is shown again
        // and the event is not dispatched further. Without a presenter the touch falls through to
        // the checks below.
        if (AppUtils.isTouchOutsideKeyboard(this, event)) {
            if (null != presenter) {
                presenter.getCommentShortcutHelper().showBottomBar();
                return true;
            }
        }
        // 点击的是空白区域
        if (event.getY() < binding.space.getHeight()) {
            // Closing through onBackPressed sets finishedByBack, so this tap gets the slide-down
            // exit. The event is still passed on to super afterwards.
            onBackPressed();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public View getContentView() {
        return binding.leftLayout;
    }

    @Override
    public boolean enableSwipeBack() {
        // Wraps rightLayout with a single SlidingConsumer, after removing any consumers already
        // attached, so only this slide gesture is active on it.
        com.billy.android.swipe.consumer.SlidingConsumer consumer = SmartSwipe
                .wrap(binding.rightLayout)
                .removeAllConsumers()
                .addConsumer(new com.billy.android.swipe.consumer.SlidingConsumer());
        // ensureBetween keeps the factor inside 0 to 1, so 0.2 passes through unchanged.
        consumer.setRelativeMoveFactor(SmartSwipe.ensureBetween(0.2F, 0.0F, 1.0F));
        consumer.enableDirection(4);
        consumer.addListener(new com.billy.android.swipe.listener.SimpleSwipeListener() {
            @Override
            public void onSwipeOpened(SmartSwipeWrapper wrapper, com.billy.android.swipe.SwipeConsumer swipeConsumer, int direction) {
                // A completed slide finishes the activity without setting finishedByBack, so the
                // fade-out exit is used.
                ViewUtils.finishActivity(CommentReplyListActivity.this);
            }
        });
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no data are dropped before the request code is looked at.
        if (null == data) {
            return;
        }
        // Only request code 30001 is routed, and its data goes to the presenter's shortcut helper.
        if (requestCode == 30001) {
            AppUtils.handleShortcutResult(data, presenter.getCommentShortcutHelper());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait orientation is requested on every SDK level except exactly Android O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A same-page result keeps the status bar and root transparent. Otherwise both get
        // black_30, which activityAnimOUT clears again on a back exit.
        boolean isSamePage = PageState.isSamePage(this);
        CommonUtils.setStatusBarColor(getWindow(), ViewUtils.getColor(isSamePage ? R.color.transparent : R.color.black_30), false);
        binding.switchRoot.setBackgroundResource(isSamePage ? R.color.transparent : R.color.black_30);
        
        presenter.setPosition(PagePosition.get(getIntent().getStringExtra("key_from_position")));
        ItemCommonFeedEntity itemCommonFeedEntity = GsonUtils.fromJson(getIntent().getStringExtra("key_item_feed_data"), ItemCommonFeedEntity.class);
        presenter.setFeedId(itemCommonFeedEntity.getFeedId());
        presenter.setItemFeedData(itemCommonFeedEntity);
        beReplyComment = GsonUtils.fromJson(getIntent().getStringExtra("key_be_reply_comment_data"), ItemCommunityCommentEntity.class);
        // The controller must exist before initFeedDetailRecyclerView, which receives it.
        replyKeyboardHelper = new CommentInputController(this, binding.keyboard, binding.leftLayout);
        presenter.initFeedDetailRecyclerView(binding.recyclerView, replyKeyboardHelper, false);
        ViewUtils.setClickListener(binding.textView, v -> {
            if (null == beReplyComment) {
                return;
            }
            
            // The reply targets the comment's own be-reply info when it has one; otherwise a
            // ReplyInfo is built from the comment itself. The shortcut also gets the feed data,
            // the comment cid, a null, false and the position. A viewComment event is then tracked
            // with a one-element list holding the feed id.
            ReplyInfo replyInfo = beReplyComment.getBeReplyInfo() == null ? new ReplyInfo(beReplyComment) : beReplyComment.getBeReplyInfo();
            AppUtils.showCommentShortcut(
                    presenter.getCommentShortcutHelper(),
                    presenter.getItemFeedData(),
                    replyInfo,
                    beReplyComment.getCid(), null,
                    false,
                    presenter.getPosition()
            );
            BrowseTracker.viewComment.track(presenter.getPosition(), Collections.singletonList(presenter.getItemFeedData().getFeedId()));
        });
        // The label joins a string resource and the author's nickname with a full-width colon.
        binding.textView.setText(String.format("%s：%s", ViewUtils.getString(2131887127), beReplyComment.getAuthor().getNickName()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_reply_list;
    }

    @Override
    public void startLoadData() {
        // The presenter is seeded with the comment and its reply count, then the first page
        // (offset 0) is requested by the comment's feed id and cid.
        presenter.bindBeReplyCommentModel(beReplyComment, beReplyComment.getReplyCount());
        presenter.loadReplyCommentDataList(beReplyComment.getFeedId(), beReplyComment.getCid(), 0);
    }

    @Override
    public boolean hasKeyboard() {
        return true;
    }

    @Override
    public void setRefreshEnabled(boolean enableLoadMore) {
        // Stops both the refresh and the load-more indicators, then allows further loading only
        // when enableLoadMore is true.
        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.stopLoadMore();
        binding.recyclerView.setCanLoadMore(enableLoadMore);
    }

    @Override
    public void showCommunityData(ItemCommunityDataEntity communityData) {
        // This callback and the FeedDetailPageView callbacks below it forward to
        // FeedDetailViewHelper or FeedStateUtils, passing this activity as the page view.
        FeedDetailViewHelper.bindCommunityData(this, communityData);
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
    public void onDataLoaded() {
        FeedDetailViewHelper.refreshView(this);
    }

    @Override
    public boolean isAttached() {
        return FeedDetailViewHelper.isViewVisible(this);
    }

    @Override
    public void setLoading(boolean loading) {
        FeedStateUtils.setStateFlag(this, loading);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a valid cached draft whose type is COMMENT is loaded into the reply input; drafts
        // of other types are left alone.
        ItemPreparePublishData publishData = SessionUtils.getConfig().getPrepareCache().findValidDraft();
        if (publishData != null && publishData.getPublishType() == PublishType.COMMENT) {
            replyKeyboardHelper.updateMediaList(publishData);
        }
    }
}
