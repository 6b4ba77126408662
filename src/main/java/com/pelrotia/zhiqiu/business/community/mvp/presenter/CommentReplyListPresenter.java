/*
 * Reply list for one top-level comment, built on the feed-detail presenter. The adapter holds a
 * reply-count title at position 0, the read-only parent comment at 1, a divider at 2, and replies
 * from 3 on. Requests use a start offset: start 0 clears and rebuilds the header, and each success
 * stores the server's next offset for loadMoreReplies. A submitted reply is inserted at 3 and
 * raises the parent's reply count shown in the title.
 */
package com.pelrotia.zhiqiu.business.community.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.detail.api.CommunityCommentReplyListApi;
import com.pelrotia.zhiqiu.business.detail.entity.CommunityCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ItemCommunityCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import com.pelrotia.zhiqiu.common.http.HttpClient;
import app.net.config.callback.HttpListener;
import app.net.config.request.BodyRequest;
import app.net.config.request.HttpRequest;
import app.community.feed.ui.CommentCountModel;
import app.community.feed.ui.ItemCommunityCommentModel;
import app.module.core.feature.community.mvp.model.ReplyListDividerModel;
import app.comment.ui.CommentInputController;

import java.util.Collections;
import java.util.List;

/**
 * 小叨叨评论详情回复列表
 */
public class CommentReplyListPresenter extends CommunityFeedDetailPresenter {

    /**
     * The title model sits at adapter position 0, which notifyTitleModelCountUI relies on.
     */
    public CommentCountModel commentTitleModel;
    /**
     * 当前一级评论的实体类
     */
    public ItemCommunityCommentEntity itemCommentData;
    /**
     * 下一次加载的start
     */
    public int nextStart;

    /**
     * 绑定数据模型
     *
     * @param isRefresh
     * @param listEntity
     */
    private void bindCommentListDataModels(boolean isRefresh, CommunityCommentEntity listEntity) {
        // In teenager mode nothing is bound, though the caller has already stored nextStart and
        // the refresh flag.
        if (isTeenagerModel) return;
        if (isRefresh) {
            adapter.clearModels();
            // This needs itemCommentData set by an earlier bindBeReplyCommentModel call. The title
            // shows the count from this response.
            bindBeReplyCommentModel(itemCommentData, listEntity.getCount());
        }
        for (ItemCommunityCommentEntity itemEntity : listEntity.getList()) {
            // Each reply is appended at the current end, after the header and any earlier pages.
            bindItemCommunityCommentModel(adapter.getItemCount(), itemEntity, false);
        }
    }

    /**
     * 绑定独立的评论model
     */
    private void bindItemCommunityCommentModel(int insertPosition, ItemCommunityCommentEntity itemCommentData, boolean isReadOnly) {
        // 评论
        ItemCommunityCommentModel itemCommunityCommentModel = new ItemCommunityCommentModel(itemCommentData, itemFeedData);
        // Only the parent comment is bound read-only; replies pass false.
        itemCommunityCommentModel.isReadOnly = isReadOnly;
        itemCommunityCommentModel.replyCallback = clickItemCallback;
        itemCommunityCommentModel.setPresenter(this);
        adapter.insertModel(insertPosition, itemCommunityCommentModel);
    }

    /**
     * 更新被评论数量的UI
     */
    private void notifyTitleModelCountUI(int commentCount) {
        if (commentTitleModel != null) {
            commentTitleModel.commentCount = commentCount;
            // Only position 0 is refreshed, because the title is the first model.
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * 绑定被回复的评论model
     *
     * @param itemCommentData 数据
     * @param replyCommentCount 回复条数
     */
    public void bindBeReplyCommentModel(ItemCommunityCommentEntity itemCommentData, int replyCommentCount) {
        this.itemCommentData = itemCommentData;
        commentTitleModel = new CommentCountModel(replyCommentCount);
        // Tapping the title reloads from start 0, which clears the adapter and rebuilds the
        // header.
        commentTitleModel.clickListener = v -> {
            VdsAgent.lambdaOnClick(v);
            loadReplyCommentDataList(itemCommentData.getFeedId(), itemCommentData.getCid(), 0);
        };
        // addModel appends, so the title lands at 0 only when the adapter is empty, as it is after
        // clearModels on refresh.
        adapter.addModel(commentTitleModel);
        // 当前评论
        bindItemCommunityCommentModel(adapter.getItemCount(), itemCommentData, true);
        ReplyListDividerModel dividerModel = new ReplyListDividerModel();
        // The divider is added to models directly and announced at the old size; after the title
        // and parent, the size is 2, so the divider is at 2.
        int size = adapter.models.size();
        adapter.models.add(dividerModel);
        adapter.notifyItemInserted(size);
    }

    public ItemCommunityCommentEntity getItemCommentData() {
        return itemCommentData;
    }

    @Override
    public void handleInsertCommentWhenSubmit(int startPosition, CommonRecyclerView listView, SendCommentData commentResult) {
        // 插入评论（只有1个)
        bindItemCommunityCommentModel(startPosition, commentResult.getItemCommunityComment(), false);
        // Count++
        updateCommentCountForUI(getItemFeedData(), 1, Collections.emptyList());
        // 滚动
        if (listView != null) {
            // The list scrolls to the new reply, located by its cid.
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
        //发送数据回调
        this.commentShortcutHelper.sendCallback = (data) -> handleInsertCommentWhenSubmit(3, listView, data);
        listView.setLoadMoreListener(() -> loadMoreReplies(listView));
    }

    public void loadReplyCommentDataList(String feedId, String cid, final int start) {
        CommunityCommentReplyListApi api = new CommunityCommentReplyListApi(feedId, cid, start);
        HttpRequest request = HttpClient.with(this);
        request.api(api);
        ((BodyRequest) request).request(new HttpListener() {

            @Override
            public void onFail(Exception e) {
                // setRefreshEnabled carries the more-pages state here: a failure turns it off, and
                // a success sets it to isRemain.
                view.setRefreshEnabled(false);
            }

            @Override
            public void onSucceed(Object o) {
                ResponseData result = (ResponseData) o;
                if (result == null || result.getData() == null) {
                    view.setRefreshEnabled(false);
                    return;
                }
                CommunityCommentEntity listEntity = (CommunityCommentEntity) result.getData();
                // The qualified write goes to this class's nextStart, which hides the inherited
                // field, so loadMoreReplies reads the offset stored here.
                CommentReplyListPresenter.this.nextStart = listEntity.getNextStart();
                view.setRefreshEnabled(listEntity.isRemain());
                // Only a request with start 0 rebuilds the header; later pages append.
                bindCommentListDataModels(start == 0, listEntity);
            }
        });
    }

    /**
     * 获取更多回复
     *
     * @param listView 底部列表
     */
    public void loadMoreReplies(CommonRecyclerView listView) {
        // This stops once the list reports that it cannot load more.
        if (!listView.canLoadMore) {return;}
        loadReplyCommentDataList(itemCommentData.getFeedId(), itemCommentData.getCid(), nextStart);
    }

    @Override
    public void updateCommentCountForUI(ItemCommonFeedEntity itemFeedData, int count, List<String> imageUrlList) {
        // The feed and image list are ignored; only the parent's reply count changes. For example,
        // 4 plus 1 gives 5, which is then shown in the title.
        itemCommentData.setReplyCount(itemCommentData.getReplyCount() + count);
        notifyTitleModelCountUI(itemCommentData.getReplyCount());
    }
}
