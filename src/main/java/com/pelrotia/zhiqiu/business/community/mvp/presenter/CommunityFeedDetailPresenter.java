/*
 * Detail page for a community feed post with its comment list. bindFeedDetailInfoModels clears the
 * adapter, puts a FeedDetailModel first, adds the bottom container, and loads the first comment
 * page. Each request carries the current sort. A page with start 0 replaces the old comments but
 * keeps the info model, and nextStart records the server's offset for load-more. A submitted
 * comment is inserted at position 1, just below the info model, and the feed's comment count is
 * raised by one.
 */
package com.pelrotia.zhiqiu.business.community.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.detail.api.CommunityCommentLisApi;
import com.pelrotia.zhiqiu.business.detail.entity.CommentSortType;
import com.pelrotia.zhiqiu.business.detail.entity.CommunityCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ItemCommunityCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedPhotoDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.widget.CustomVideoPlayer;

import com.pelrotia.zhiqiu.common.http.HttpClient;
import app.net.config.callback.HttpListener;
import app.net.config.request.BodyRequest;
import app.net.config.request.HttpRequest;
import app.ui.util.ViewUtils;
import app.community.feed.ui.FeedDetailModel;
import app.community.feed.ui.ItemCommunityCommentModel;
import app.comment.ui.CommentInputController;
import app.detail.feed.adapter.DetailFeedItem;
import app.feed.detail.contract.FeedDetailPageView;

import java.util.Collections;

/**
 * 小叨叨评论详情主页
 */
public class CommunityFeedDetailPresenter extends FeedPhotoDetailPresenter<FeedDetailPageView> {

    /**
     * This is the top model of the page. It is kept across comment refreshes, read for the feed
     * data when counting, and its video players are resumed by delegateResume.
     */
    public FeedDetailModel detailInfoModel;
    /**
     * 评论排序方式
     */
    public int sort = CommentSortType.NEWLY.sort;

    /**
     * 绑定数据模型
     *
     * @param isRefresh
     * @param listEntity
     */
    private void bindCommentListDataModels(boolean isRefresh, CommunityCommentEntity listEntity) {
        // In teenager mode nothing is bound or cleared, although nextStart has already been
        // updated by the caller.
        if (isTeenagerModel) return;
        if (isRefresh) {
            // Only comments are dropped; the info model at the top stays.
            handleClearModelsExceptInfoModel();
        }
        if (view != null) {
            // This is reported before the empty check, so it also fires for an empty page.
            view.onDataLoaded();
        }
        if (ViewUtils.isEmpty(listEntity.getList())) {
            // An empty first page reports 0 to the photo detail; any empty list binds
            // nothing.
            if (isRefresh) {
                updateCommentNumInPhotoDetail(detailInfoModel.getItemFeedData(), 0);
            }
            return;
        }
        for (ItemCommunityCommentEntity commentItem : listEntity.getList()) {
            // Comments are appended in response order after whatever is already bound.
            bindItemCommunityCommentModel(adapter.getItemCount(), commentItem);
        }
    }

    /**
     * 绑定独立的评论model
     */
    private void bindItemCommunityCommentModel(int insertPosition, ItemCommunityCommentEntity itemCommentData) {
        // 评论
        ItemCommunityCommentModel itemCommunityCommentModel = new ItemCommunityCommentModel(itemCommentData, itemFeedData);
        itemCommunityCommentModel.replyCallback = clickItemCallback;
        itemCommunityCommentModel.setPresenter(this);
        adapter.insertModel(insertPosition, itemCommunityCommentModel);
    }

    @Override
    public void bindFeedDetailInfoModels(ItemCommonFeedEntity communityFeedData, String itemCid) {
        // Everything is cleared first, so binding a new feed never leaves models from a previous
        // one.
        adapter.clearModels();
        setItemFeedData(communityFeedData);

        view.showCommunityData(communityFeedData.getCommunityInfo());

        // 小叨叨详情
        detailInfoModel = new FeedDetailModel(communityFeedData);
        // Changing the sort stores it and reloads from start 0 with an empty cid, which replaces
        // the current comments.
        detailInfoModel.sortListener = commentSort -> {
            CommunityFeedDetailPresenter.this.sort = commentSort.sort;
            loadFeedCommentListData(communityFeedData.getFeedId(), "", 0);
        };
        detailInfoModel.setPresenter(this);
        adapter.addModel(detailInfoModel);

        bindDetailBottomContainerModel(DetailFeedItem.ItemStyle.COMMUNITY, view.getContentView());

        // The target cid is sent only with this first page; later pages pass an empty string.
        nextStart = 0;//加载第一页
        loadFeedCommentListData(communityFeedData.getFeedId(), itemCid, nextStart);
    }

    public void delegateResume() {
        // Nothing happens before a feed is bound; afterwards each player in the info model is
        // resumed.
        if (detailInfoModel == null) {return;}
        if (!ViewUtils.isEmpty(detailInfoModel.videoPlayers)) {
            for (CustomVideoPlayer videoPlayer : detailInfoModel.videoPlayers) {
                videoPlayer.onVideoResume();
            }
        }
    }

    public int getSort() {
        return this.sort;
    }

    @Override
    public void handleInsertCommentWhenSubmit(int startPosition, CommonRecyclerView listView, SendCommentData commentResult) {
        // 插入评论（只有1个)
        bindItemCommunityCommentModel(startPosition, commentResult.getItemCommunityComment());
        // Count++
        updateCommentCountForUI(detailInfoModel.getItemFeedData(), 1, Collections.emptyList());
        // 滚动
        if (listView != null) {
            smoothScrollToTargetPosition(listView.getRecyclerView(), commentResult.getCid());
        }
    }

    @Override
    public void initFeedDetailRecyclerView(CommonRecyclerView listView, CommentInputController commentShortcutHelper, boolean isNearby) {
        this.commentShortcutHelper = commentShortcutHelper;
        listView.setCanRefresh(false);
        listView.setCanLoadMore(true);
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(adapter);
        // Any empty-comment placeholder is removed first, so position 1 falls directly below the
        // info model.
        this.commentShortcutHelper.sendCallback = (data) -> {
            // 移除无评论等空布局
            handleRemoveCommentEmptyViewModel();
            // 构建评论对象，插入到第一个位置
            handleInsertCommentWhenSubmit(1, listView, data);
        };
        listView.setLoadMoreListener(() -> loadMoreComments2(listView));
    }

    public void loadMoreComments2(CommonRecyclerView listView) {
        if (!listView.canLoadMore) {return;}
        // itemFeedData is set by bindFeedDetailInfoModels; before that there is no feed to page.
        if (itemFeedData == null) {
            return;
        }
        loadFeedCommentListData(itemFeedData.getFeedId(), "", nextStart);
    }

    @Override
    public void loadFeedCommentListData(String feedId, String itemCid, final int start) {
        CommunityCommentLisApi api = new CommunityCommentLisApi(feedId, itemCid, start);
        // Sort is set on every request, so later pages follow the order chosen for the first page.
        api.setSort(sort);
        HttpRequest request = HttpClient.with(this);
        request.api(api);
        ((BodyRequest) request).request(new HttpListener() {
            @Override
            public void onFail(Exception e) {
                if (view != null) {
                    view.setRefreshEnabled(false);
                }
            }

            @Override
            public void onSucceed(Object o) {
                CommunityCommentEntity listEntity = (CommunityCommentEntity) ((ResponseData) o).getData();
                if (view != null) {
                    view.setRefreshEnabled(listEntity.isRemain());
                }
                // The next offset is stored before binding, so a load-more triggered afterwards
                // uses it.
                CommunityFeedDetailPresenter.this.nextStart = listEntity.getNextStart();
                // Only a response to start 0 clears the earlier comments.
                bindCommentListDataModels(start == 0, listEntity);
            }
        });
    }
}
