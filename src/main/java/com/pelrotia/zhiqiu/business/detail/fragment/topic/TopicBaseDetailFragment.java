/*
 * Builds the header and actions of a topic detail page, shared by the notes and community variants
 * that supply getFeedType. addHeadView subscribes to subscribe-status events before the base
 * header setup runs. bindHeader loads the topic through the presenter and passes a non-null result
 * to showTopicDetail, which fills the header and stores topicInfo. Share and publish actions read
 * that stored topicInfo and return early while it is null. The feed type decides whether counts,
 * avatars and the participant list come from communities or from users.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.TopicSubscribeUserListActivity;
import com.pelrotia.zhiqiu.business.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.business.detail.entity.TopicDetailInfoEntity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TopicDetailPresenter;
import com.pelrotia.zhiqiu.business.share.entity.NotifySubscribeStatusEvent;
import com.pelrotia.zhiqiu.business.share.entity.ShareBottomCellType;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareTopicData;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.common.simplepage.activity.TopicCommunityListActivity;

import app.detail.fragment.FeedKind;
import app.detail.fragment.RightMenuType;
import share.sheet.ShareDialogBase;
import shared.app.core.feature.share.ShareDialogProvider;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;
import app.util.TextFormatUtils;
import app.image.ImageLoader;
import app.databinding2.LinearTextBinding5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 话题详情页 base
 */
public abstract class TopicBaseDetailFragment<T extends TopicDetailPresenter> extends BaseDetailFragment<T, LinearTextBinding5> {

    /**
     * Null until the first non-null load reaches showTopicDetail.
     */
    public TopicDetailInfoEntity topicInfo;

    @Override
    public int getHeadLayoutId() {
        return R.layout.linear_text5;
    }

    @Override
    public boolean showsFloatingButton() {
        return true;
    }

    /**
     * {@link FeedKind#FeedNote} 笔记
     * {@link FeedKind#FeedCommunity} 社区
     */
    public abstract FeedKind getFeedType();

    /**
     * Empty by default; subclasses override it to style the inflated views.
     */
    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void addHeadView() {
        // The observer is bound to this fragment's lifecycle; a subscribed status hides the
        // subscribe button and an unsubscribed one shows it.
        LiveEventBus.get(NotifySubscribeStatusEvent.class.getSimpleName(), NotifySubscribeStatusEvent.class).observe(this, notifySubscribeStatusEvent -> {
            int visibility = notifySubscribeStatusEvent.isSubscribe() ? View.GONE : View.VISIBLE;
            headBinding.firstLargeText.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(headBinding.firstLargeText, visibility);
        });
        super.addHeadView();
    }

    @Override
    public void bindHeader() {
        // A null result leaves the header as it was.
        presenter.loadCurrentTopicDetail(getFeedType(), detailEntity.getId(), topicInfo -> {
            if (topicInfo == null) {
                return;
            }
            showTopicDetail(topicInfo);
        });
    }

    public final void showTopicDetail(TopicDetailInfoEntity topicInfo) {
        this.topicInfo = topicInfo;
        String name = topicInfo.getTopic().getName();
        // Adds a leading hash only when it is missing, so "travel" becomes "#travel" while
        // "#travel" stays as is.
        if (!name.startsWith("#")) {
            name = String.format("#%s", name);
        }
        headBinding.thirdLargeText.setText(name);
        headBinding.text.setText(topicInfo.getDesc());
        // Publishes the loaded subscribe status through DetailActivity.
        DetailActivity.postSubscribeStatus(topicInfo.getTopic().isSub());
        int subscribeVisibility = (topicInfo.getTopic().isSub()) ? View.GONE : View.VISIBLE;
        headBinding.firstLargeText.setVisibility(subscribeVisibility);
        VdsAgent.onSetViewVisibility(headBinding.firstLargeText, subscribeVisibility);
        // 参与数量
        headBinding.secondLargeText.setText(TextFormatUtils.formatCount(getFeedType() == FeedKind.FeedCommunity
                ? topicInfo.getUploadCommunityCount() : topicInfo.getUploadUserCount()));
        // 参与者头像列表
        headBinding.firstLayout.removeAllViews();
        // The avatar row was cleared just above, so a reload does not append duplicates; an empty
        // list hides the whole participant row.
        int uploadListSize = getFeedType() == FeedKind.FeedCommunity
                ? topicInfo.getUploadCommunity().size() : topicInfo.getUploadUser().size();
        int uploadListVisibility = uploadListSize > 0 ? View.VISIBLE : View.GONE;
        headBinding.secondLayout.setVisibility(uploadListVisibility);
        VdsAgent.onSetViewVisibility(headBinding.secondLayout, uploadListVisibility);
        // Each entry adds a 21dp avatar and then a 4dp spacer, so 3 entries give 6 children, with
        // a spacer after the last avatar.
        for (int i = 0; i < uploadListSize; i++) {
            ImageView imageView = new ImageView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AppUtils.dpToPx(21), AppUtils.dpToPx(21));
            imageView.setLayoutParams(params);
            headBinding.firstLayout.addView(imageView);
            if (getFeedType() == FeedKind.FeedCommunity) {
                // Community entries use their icon, and user entries use their avatar.
                ImageLoader.loadAvatar(topicInfo.getUploadCommunity().get(i).getIcon(), imageView);
            } else {
                ImageLoader.loadAvatar(topicInfo.getUploadUser().get(i).getAvatar(), imageView);
            }
            Space space = new Space(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AppUtils.dpToPx(4), ViewGroup.LayoutParams.WRAP_CONTENT);
            space.setLayoutParams(layoutParams);
            headBinding.firstLayout.addView(space);
        }

        // 关注按钮事件
        ViewUtils.setOnClick(headBinding.firstLargeText, v -> {
            // Clicks are ignored once the presenter is null; the lambda uses the topicInfo passed
            // in, not the field.
            if (presenter == null) return;
            presenter.subscribeTopic(topicInfo.getTopic(), true);
        });
        // 查看参与列表
        ViewUtils.setOnClick(headBinding.secondLayout, v -> openUploadList(topicInfo, v));
    }

    @Override
    public void onHeaderClicked() {
        // There is no topic to publish into before the detail has loaded.
        if (topicInfo == null) {
            return;
        }
        // 进入发布页
        MediaSelectContainerActivity.startWithTopics(Collections.singletonList(topicInfo.getTopic()));
    }

    /**
     * Delegates to the subscribe button's click handler attached in showTopicDetail, so both paths
     * behave the same.
     */
    @Override
    public void onFloatingMenuClicked() {
        // 关注话题
        headBinding.firstLargeText.callOnClick();
    }

    @Override
    public void onRightMenuClicked(RightMenuType type) {
        // Both the pager and the loaded topic are needed, because the share path reads page 0 and
        // the topic.
        if (pagerAdapter == null) {
            return;
        }
        if (topicInfo == null) {
            return;
        }
        switch (type) {
            case SHARE:
                // Page 0 must be a BaseMVPFragment; its newly loaded feed ids go into the share
                // data.
                List<String> newlyFeedInfoGuidList = ((BaseMVPFragment<?, ?>) pagerAdapter.getItem(0)).getNewlyFeedInfoGuidList();
                ShareTopicData shareData = new ShareTopicData(getCurrentActivity());
                shareData.setTopicDetailInfo(topicInfo);
                shareData.setNewlyFeedInfoGuidList(newlyFeedInfoGuidList);
                shareData.createShareUserDataForIM();
                // A single bottom cell: unsubscribe when already subscribed, otherwise subscribe.
                shareData.setShareBottomCellTypes(new ArrayList<>(Collections.singletonList(topicInfo.getTopic().isSub()
                        ? ShareBottomCellType.UNSUBSCRIBE_TOPIC : ShareBottomCellType.SUBSCRIBE_TOPIC)));
                ShareDialogBase shareDialog = ShareDialogProvider.Holder.INSTANCE;
                // The dialog opens only when the share data reports the topic type.
                if (shareData.getShareDataType() == ShareDataType.TOPIC) {
                    shareDialog.showShareDialog(shareData, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets a static title on the target activity before starting it, e.g. the tips string followed
     * by " 12" for 12 participants, and passes the topic id under "key_topic_id"; communities open
     * TopicCommunityListActivity and users open TopicSubscribeUserListActivity.
     */
    public void openUploadList(TopicDetailInfoEntity topicInfo, View v) {
        if (getFeedType() == FeedKind.FeedCommunity) {
            String topicId = topicInfo.getTopic().getId();
            TopicCommunityListActivity.topicTitle = ViewUtils.getString(R.string.topic_detail_auth_tips0) + " " + topicInfo.getUploadCommunityCount();
            Bundle bundle = new Bundle();
            bundle.putString("key_topic_id", topicId);
            // Started from the application context held by ViewUtils.
            ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, TopicCommunityListActivity.class);
        } else {
            String topicId = topicInfo.getTopic().getId();
            TopicSubscribeUserListActivity.title = ViewUtils.getString(R.string.topic_detail_auth_tips) + " " + topicInfo.getUploadUserCount();
            Bundle bundle = new Bundle();
            bundle.putString("key_topic_id", topicId);
            ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, TopicSubscribeUserListActivity.class);
        }
    }
}
