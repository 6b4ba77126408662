/*
 * Presenter base for a feed detail screen: it loads one feed by id, passes it to the view and to
 * the subclass's bindFeedDetailInfoModels, and pages its comments through
 * AppUtils.loadCommentList, keeping the next page offset in nextStart. Comments are shown as a
 * flat adapter list: each level-one item is followed by its level-two replies and, when more
 * replies remain, a fold item; loading more replies inserts them after the replies already shown.
 * Deleting a comment removes its local items, lowers the count and then sends the delete request,
 * with the response ignored. The adapter items, feedId and itemFeedData are shared by all of these
 * paths.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.detail.api.CommentLikeApi;
import com.pelrotia.zhiqiu.business.detail.api.DeleteCommentApi;
import com.pelrotia.zhiqiu.business.detail.api.FeedDetailInfoApi;
import com.pelrotia.zhiqiu.business.detail.api.ObtainReplyCommentApi;
import com.pelrotia.zhiqiu.business.detail.entity.BaseItemCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.CommentActionSheetData;
import com.pelrotia.zhiqiu.business.detail.entity.CommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ItemLevel1Comment;
import com.pelrotia.zhiqiu.business.detail.entity.ItemLevel2Comment;
import com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo;
import com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ItemFeedStylePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.common.util.AppUtils;
import app.list.ModelAdapter;
import app.recycler.ListItem;
import app.community.feed.ui.ItemCommunityCommentModel;
import app.comment.ui.CommentInputController;
import app.detail.feed.adapter.DetailFeedItem;
import app.detail.feed.adapter.FeedCommentFoldItem;
import app.detail.feed.adapter.LevelOneCommentItem;
import app.detail.feed.adapter.LevelTwoCommentItem;
import app.feed.detail.contract.FeedDetailView;
import app.core.SingleCallback;
import app.core.TriCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.net.config.callback.ResponseCallback;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.util.TextFormatUtils;
import app.databinding2.ImageButtonRowBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class FeedDetailPresenter<View extends FeedDetailView>
        extends ItemFeedStylePresenter<View> {
    /**
     * Not assigned by loadFeedDetailInfoData, only through setItemFeedData or a subclass; read by
     * the reply callback, getFeedOwnerUid, deletion and the bottom bar, which each treat null
     * differently.
     */
    public ItemCommonFeedEntity itemFeedData;
    /**
     * Set by loadFeedDetailInfoData; liking and deleting comments send this id, and liking does
     * nothing while it is empty.
     */
    public String feedId;
    
    /**
     * 点击评论的回复按钮回调
     */
    public SingleCallback<CommentInputController.CommentReplyRequest> clickReplyCallback;
    
    /**
     * 评论输入控制
     */
    public CommentInputController commentShortcutHelper;
    
    /**
     * UI 数据适配器
     */
    public ModelAdapter adapter = new ModelAdapter();
    
    // 分页起始位置
    public int nextStart;
    
    /**
     * 来源页面
     */
    public PagePosition position = PagePosition.other;
    
    /**
     * 点击评论回复回调实例
     */
    public TriCallback<String, String, ReplyInfo> clickItemCallback = (commentId, rootId, replyInfo) -> {
        // The input controller takes precedence over the external reply callback; when both are
        // null a reply click does nothing.
        if (commentShortcutHelper != null) {
            AppUtils.showReplyInput(commentShortcutHelper, itemFeedData, replyInfo, commentId, rootId, position);
        } else if (clickReplyCallback != null) {
            CommentInputController.CommentReplyRequest commentReplyRequest = AppUtils.createReplyRequest(itemFeedData, replyInfo, commentId, rootId, true);
            clickReplyCallback.accept(commentReplyRequest);
        }
    };
    
    /**
     * Subclasses wire the list view and the comment input here.
     */
    public abstract void initFeedDetailRecyclerView(CommonRecyclerView recyclerView, CommentInputController commentShortcutHelper, boolean shortcutEditAvailable);
    
    public void setClickReplyCallback(SingleCallback<CommentInputController.CommentReplyRequest> clickReplyCallback) {
        this.clickReplyCallback = clickReplyCallback;
    }
    
    public void setPosition(PagePosition position) {
        this.position = position;
    }
    
    public PagePosition getPosition() {
        return position;
    }
    
    /**
     * Always true at this level.
     */
    public boolean commentModelInScreen() {
        return true;
    }
    
    public CommentInputController getCommentShortcutHelper() {
        return commentShortcutHelper;
    }
    
    public ModelAdapter getAdapter() {
        return adapter;
    }
    
    public String getFeedOwnerUid() {
        // Returns an empty string before feed data is set, so callers comparing owner ids get no
        // match rather than a NullPointerException.
        return this.itemFeedData == null ? "" : this.itemFeedData.getUserInfo().getUid();
    }
    
    /**
     * 更新评论数
     */
    public void updateCommentCountForUI(ItemCommonFeedEntity data, int plusNum, List<String> deleteCommentList) {}
    
    public void showShareDialog() {}
    
    /** Loads the feed with no target comment to jump to. */
    public void loadFeedDetailInfoData(String feedId) {
        loadFeedDetailInfoData(feedId, "");
    }

    /**
     * Stores the id before the request so later like, delete and fold requests use it even while
     * this load is still running.
     */
    public void loadFeedDetailInfoData(final String feedId, final String source) {
        setFeedId(feedId);
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        FeedDetailInfoApi api = new FeedDetailInfoApi(feedId);
        requestBuilder.api(api);
        ((ApiRequest) requestBuilder).execute(new ResponseCallback<ResponseData<ItemCommonFeedEntity>>(true) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure, pulling to refresh is disabled and onDataLoaded is still called so
                // the view is told the load has ended.
                view.setRefreshEnabled(false);
                view.onDataLoaded();
            }
            
            @Override
            public void onSucceed(ResponseData<ItemCommonFeedEntity> userEntityResponseData) {
                // A null response or null data leaves the view untouched, and onDataLoaded is not
                // called on this path.
                if (userEntityResponseData != null && userEntityResponseData.getData() != null) {
                    view.setRefreshEnabled(true);
                    view.showFeedEntity((ItemCommonFeedEntity) userEntityResponseData.getData());
                    bindFeedDetailInfoModels((ItemCommonFeedEntity) userEntityResponseData.getData(), source);
                }
            }
        });
    }
    
    /**
     * 分页加载Feed评论数据
     *
     * @param start 分页起始位置
     */
    public void loadFeedCommentListData(String feedId, String targetId, int start) {
        // Without a feed id no request is made and nextStart is unchanged.
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        AppUtils.loadCommentList(this, feedId, targetId, start,  data -> {
            // A null page turns off further loading but keeps nextStart, so a later call with that
            // offset requests the same page again.
            if (data == null) {
                if (view != null) {
                    view.setRefreshEnabled(false);
                }
                return;
            }
            if (view != null) {
                // Refresh stays enabled only while the server reports more comments remaining.
                view.setRefreshEnabled(data.isRemain());
            }
            nextStart = data.getNextStart();
            // The flag passed on comes from the inherited isRefresh(start); the binding itself is
            // a no-op here.
            bindFeedCommentListData(isRefresh(start), data);
        });
    }
    
    public abstract void bindFeedDetailInfoModels(ItemCommonFeedEntity data, String source);
    
    public void bindFeedCommentListData(boolean isRefresh, CommentEntity data) {}
    
    /**
     * 点赞评论
     *
     * @param isLike         是否点赞
     * @param fromCommunity  true社区feed评论
     * @param cid            评论id
     * @param beReplyCid     回复的评论id
     */
    public void clickCommentLikeButton(boolean isLike, boolean fromCommunity, String cid, String beReplyCid) {
        // Needs both a loaded feed id and a comment id; otherwise no request is sent.
        if (TextUtils.isEmpty(feedId) || TextUtils.isEmpty(cid)) {
            return;
        }
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        CommentLikeApi api = new CommentLikeApi(isLike)
                .setFromCommunity(fromCommunity)
                .setFeedId(feedId)
                .setCid(cid)
                .setBeReplyCid(TextUtils.isEmpty(beReplyCid) ? null : beReplyCid);
        requestBuilder.api(api);
        ((ApiRequest) requestBuilder).execute(new ResponseCallback<ResponseData>() {
            @Override
            public void onSucceed(ResponseData responseData) {
            }
        });
    }

    private void bindReplyCommentDataModel(String targetId, ItemLevel2Comment data) {
        // If the parent is not found this is 0, not -1, so the item there is checked before
        // inserting.
        int targetModelIndex = findTargetLevel1CommentPosition(targetId);
        List<ListItem> items = adapter.items;
        // The empty check must come first, because get(0) would throw on an empty list; then the
        // item at the index is checked, since an unknown targetId still yields 0, and index 0 is
        // rejected unless it is really that level-one comment.
        if (items.isEmpty() || !(items.get(targetModelIndex) instanceof LevelOneCommentItem)
                || !TextUtils.equals(((LevelOneCommentItem) items.get(targetModelIndex)).getCommentId(), targetId)) {
            return;
        }
        // Returns -1 when nothing follows the parent's shown replies, and then nothing is
        // inserted.
        int position = findUnfoldDataInsertPosition(targetModelIndex, targetId);
        List<ItemLevel2Comment.ItemData> currentLevelList = data.getList();
        if (position < 0 || ViewUtils.isEmpty(currentLevelList)) {
            return;
        }

        // Replies go into consecutive slots in response order. Example: parent at 4, replies at 5
        // and 6, fold item at 7 gives position 7; two new replies take 7 and 8 and the fold item
        // moves to 9.
        for (int i = 0; i < currentLevelList.size(); i++) {
            ItemLevel2Comment.ItemData itemData = currentLevelList.get(i);
            adapter.insertModel(position + i, getItemCommentLevel2Model(targetId, itemData, false));
        }
    }
    
    /**
     * Linear scan over level-one items only; returns 0, not -1, when no match exists, so callers
     * must check the item at the result.
     */
    public int findTargetLevel1CommentPosition(String targetId) {
        List<ListItem> dataList = adapter.items;
        for (int i = 0; i < dataList.size(); i++) {
            ListItem data = dataList.get(i);
            if (data instanceof LevelOneCommentItem) {
                LevelOneCommentItem item = (LevelOneCommentItem) data;
                if (TextUtils.equals(item.getCommentId(), targetId)) {
                    return i;
                }
            }
        }
        return 0;
    }
    
    private int findUnfoldDataInsertPosition(int targetIndex, String targetId) {
        List<ListItem> dataList = this.adapter.items;
        // 跳过已展示的该一级评论下的二级评论
        for (int i = targetIndex + 1; i < dataList.size(); i++) {
            ListItem model = dataList.get(i);
            // Replies are matched by the entity's beReplyCid here, while deletion matches them by
            // the model's parentCid.
            if (model instanceof LevelTwoCommentItem
                    && TextUtils.equals(((LevelTwoCommentItem) model).item.getBeReplyCid(), targetId)) {
                continue;
            }
            return i;
        }
        return -1;
    }
    
    /**
     * The parent is inserted at start, but its replies and fold items are appended at the list end
     * by addModel, so they come right after it only when start equals the current size.
     */
    public void bindItemLevel1CommentModel(int start, ItemLevel1Comment newData) {
        LevelOneCommentItem model = new LevelOneCommentItem(newData);
        model.setPresenter(this);
        model.replyCallback = clickItemCallback;
        adapter.insertModel(start, model);
        final ItemLevel2Comment replyList = newData.getReplyList();
        if (replyList != null && !ViewUtils.isEmpty(replyList.getList())) {
            for (ItemLevel2Comment.ItemData itemData : replyList.getList()) {
                bindItemLevel2CommentModel(newData.getCid(), itemData, replyList.isRemain(), replyList.getCount(), replyList.getNextStart());
            }
        }
    }

    /**
     * Appends one reply; when remain is true it also appends a fold item that records the parent
     * id, feed id and nextStart for the next reply request.
     */
    public void bindItemLevel2CommentModel(String targetId, ItemLevel2Comment.ItemData newData, boolean remain, int count, int nextStart) {
        LevelTwoCommentItem model = getItemCommentLevel2Model(targetId, newData, remain);
        adapter.addModel(model);
        if (remain) {
            // 添加一个展开按钮
            FeedCommentFoldItem.CommentFoldState data = new FeedCommentFoldItem.CommentFoldState();
            data.nextStart = nextStart;
            // hasMore follows the remaining count; for example, count 0 gives hasMore false even
            // though remain was true.
            data.hasMore = count > 0;
            data.commentCount = count;
            data.feedId = feedId;
            data.targetId = targetId;
            adapter.addModel(new FeedCommentFoldItem(data).setPresenter(this));
        }
    }
    
    /**
     * Takes the parent id from the reply's own beReplyCid and never adds a fold item.
     */
    public void bindItemLevel2CommentModel(int start, ItemLevel2Comment.ItemData newData) {
        LevelTwoCommentItem model = getItemCommentLevel2Model(newData.getBeReplyCid(), newData, false);
        adapter.insertModel(start, model);
    }

    /**
     * Shared builder so every level-two item gets this presenter and the same reply click handler.
     */
    private LevelTwoCommentItem getItemCommentLevel2Model(String targetId, ItemLevel2Comment.ItemData itemData, boolean remain) {
        LevelTwoCommentItem model = new LevelTwoCommentItem(targetId, itemData, remain);
        model.setPresenter(this);
        model.replyCallback = clickItemCallback;
        return model;
    }

    /**
     * Returns the first level-one, level-two or community comment item with this cid, or -1 when
     * none matches.
     */
    private int findPositionByCid(String cid) {
        List<ListItem> dataList = adapter.items;
        for (int i = 0; i < dataList.size(); i++) {
            ListItem data = dataList.get(i);
            if (data instanceof LevelOneCommentItem
                    && TextUtils.equals(((LevelOneCommentItem) data).getCommentId(), cid)) {
                return i;
            }
            if (data instanceof LevelTwoCommentItem
                    && TextUtils.equals(((LevelTwoCommentItem) data).item.getCid(), cid)) {
                return i;
            }
            if (data instanceof ItemCommunityCommentModel
                    && TextUtils.equals(((ItemCommunityCommentModel) data).comment.getCid(), cid)) {
                return i;
            }
        }
        return -1;
    }
    
    public void smoothScrollToTargetPosition(RecyclerView rankRecyclerView, String clickItemCid) {
        int position = findPositionByCid(clickItemCid);
        // Skips the scroll for a missing cid or an index past the last item.
        if (position < 0 || position > adapter.getItemCount() - 1) {
            return;
        }
        // Posted so the scroll runs after pending layout passes, when newly bound items have
        // positions.
        rankRecyclerView.post(() -> rankRecyclerView.smoothScrollToPosition(position));
    }
    
    /**
     * Matches are collected in one pass and removed afterward; removing during the loop would
     * shift later indices and skip items.
     */
    public void deleteItemCommentByCid(String cid, CommentActionSheetData data) {
        List<ListItem> dataList = adapter.items;
        ArrayList<ListItem> temp = new ArrayList<>();
        ArrayList<String> commentList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ListItem model = dataList.get(i);
            boolean fold = false;
            // Drops the fold item belonging to the deleted comment, so no expand control is left
            // without a parent.
            if (model instanceof FeedCommentFoldItem) {
                if (TextUtils.equals(((FeedCommentFoldItem) model).state.targetId, cid)) {
                    fold = true;
                    temp.add(model);
                }
            }
            if (model instanceof LevelTwoCommentItem) {
                BaseItemCommentEntity itemData = ((LevelTwoCommentItem) model).item;
                String beReplyCid = ((LevelTwoCommentItem) model).parentCid;
                // Matches the deleted reply itself and every reply whose parentCid equals cid, so
                // deleting a level-one comment also removes all of its shown replies.
                if (TextUtils.equals(itemData.getCid(), cid) || TextUtils.equals(beReplyCid, cid)) {
                    fold = true;
                    temp.add(model);
                    commentList.add(itemData.getCid());
                }
            }
            // Items already matched as fold or reply items skip the level-one and community checks
            // below.
            if (fold) {
                continue;
            }
            if (model instanceof LevelOneCommentItem) {
                String beReplyCid = ((LevelOneCommentItem) model).getCommentId();
                if (TextUtils.equals(beReplyCid, cid)) {
                    temp.add(model);
                    commentList.add(beReplyCid);
                }
            }
            if (model instanceof ItemCommunityCommentModel) {
                String beReplyCid = ((ItemCommunityCommentModel) model).comment.getCid();
                if (TextUtils.equals(beReplyCid, cid)) {
                    temp.add(model);
                    commentList.add(beReplyCid);
                }
            }
        }
        
        for (ListItem model : temp) {
            adapter.removeModel(model);
        }
        // The count drops by the number of removed comment ids, not fold items. Example: a parent
        // with two shown replies and a fold item removes four items and passes -3.
        updateCommentCountForUI(itemFeedData, -commentList.size(), commentList);
        // The request is built from the action sheet data, including its clickItemCid, not from
        // the cid argument, and runs after the local removal.
        DeleteCommentApi api = new DeleteCommentApi(data.longClickReplyComment);
        api.setFromCommunity(data.fromCommunity);
        // The parent id is sent only when the long-pressed comment is a reply.
        if (data.longClickReplyComment) {
            api.setBeReplyCid(data.level1Cid);
        }
        api.setFeedId(feedId).setCid(data.clickItemCid);
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        requestBuilder.api(api);
        ((ApiRequest) requestBuilder).execute(new ResponseCallback<ResponseData>() {
            @Override
            public void onSucceed(ResponseData responseData) {
            }
        });
    }

    /**
     * Binds the bottom action bar to itemFeedData; nothing is bound until feed data is set.
     */
    public void bindDetailBottomContainerModel(DetailFeedItem.ItemStyle style, android.view.View container) {
        if (itemFeedData == null) {
            return;
        }
        DetailFeedItem model = new DetailFeedItem(container);
        model.setPresenter(this);
        ItemCommonFeedEntity data = itemFeedData;

        ImageButtonRowBinding binding = model.holder.binding;
        // The button views are held weakly, so these observers do not keep the bar's views alive.
        ImageTextButtonType.LIKE.registerObserve(data, new WeakReference<>(binding.thirdButton));
        ImageTextButtonType.COMMENT.registerObserve(data, new WeakReference<>(binding.secondButton));
        ImageTextButtonType.COLLECT.registerObserve(data, new WeakReference<>(binding.firstButton));

        binding.buttonRow.setBackgroundResource(style.bgResource());
        binding.hintText.setBackgroundResource(style.buttonBg());
        binding.hintText.setHintTextColor(ViewUtils.getColor(style.hintColor()));

        ViewUtils.setOnClick(binding.hintText, v -> model.onCommentBarClick(data, style, v));
        ViewUtils.setOnClick(binding.secondButton, v -> model.onCommentCountClick(data, style, v));

        // A zero count shows no text; any other count goes through TextFormatUtils.formatCount.
        binding.thirdButton.setText(String.format("%s", data.getLikeNum() == 0 ? "" : TextFormatUtils.formatCount(data.getLikeNum())));
        binding.secondButton.setText(String.format("%s", data.getCommentNum() == 0 ? "" : TextFormatUtils.formatCount(data.getCommentNum())));
        binding.firstButton.setText(String.format("%s", data.getMarkNum() == 0 ? "" : TextFormatUtils.formatCount(data.getMarkNum())));
        binding.thirdButton.setImageResource(data.isLike() ? ImageTextButtonType.LIKE.selectResId : ImageTextButtonType.LIKE.normalResId);
        ViewUtils.setOnClick(binding.thirdButton, v -> model.onLikeClick(data, v));
        // The collect button is hidden for the COMMUNITY style, and the agent call reports the
        // same visibility value.
        int visibility = style == DetailFeedItem.ItemStyle.COMMUNITY ? android.view.View.GONE : android.view.View.VISIBLE;
        binding.firstButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.firstButton, visibility);
        binding.firstButton.setImageResource(data.isMark() ? ImageTextButtonType.COLLECT.selectResId : ImageTextButtonType.COLLECT.normalResId);
        ViewUtils.setOnClick(binding.firstButton, v -> model.onMarkClick(data, v));
    }

    /**
     * Fetches one page of replies for a level-one comment starting at start; on success the
     * caller's callback runs first, then the replies are inserted into the list.
     */
    public void loadUnfoldCommentData(final String feedId, String cid, int start, SingleCallback<ItemLevel2Comment> item) {
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        ObtainReplyCommentApi api = new ObtainReplyCommentApi();
        api.setFeedId(feedId).setCid(cid).setStart(start);
        requestBuilder.api(api);
        ((ApiRequest) requestBuilder).execute(new ResponseCallback<ResponseData<ItemLevel2Comment>>() {
            @Override
            public void onSucceed(ResponseData<ItemLevel2Comment> responseData) {
                // A null callback skips the insertion as well, so callers must pass one for
                // replies to appear.
                if (item != null && responseData != null && responseData.getData() != null) {
                    item.accept(responseData.getData());
                    bindReplyCommentDataModel(cid, responseData.getData());
                }
            }
        });
    }

    public ItemCommonFeedEntity getItemFeedData() {
        return itemFeedData;
    }

    /**
     * Used by the reply callback, deletion and the bottom bar; loadFeedDetailInfoData does not
     * call it.
     */
    public void setItemFeedData(ItemCommonFeedEntity itemFeedData) {
        this.itemFeedData = itemFeedData;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
