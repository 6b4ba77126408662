/*
 * Drives the photo feed detail screen: one adapter holds a header item for the feed at index 0,
 * followed by comment items. The presenter also keeps the feed entity's comment count and
 * outside-comment list in step with what the list shows. initFeedDetailRecyclerView must run
 * before bindFeedDetailInfoModels, since it sets the teenager flag that the header and comment
 * binding read. Binding loads the first comment page, and loadMoreComments continues from
 * nextStart. Submitted comments arrive through the comment input's sendCallback. Sharing either
 * builds share data directly or first saves a picture rendered by the header to a file.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import app.databinding2.FeedPhotoDetailBinding;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.CommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ItemLevel1Comment;
import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;
import com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.recycler.ListItem;
import app.community.feed.ui.FeedDetailModel;
import app.comment.ui.CommentInputController;
import app.comment.ui.CommentPanelController;
import app.detail.feed.adapter.DetailFeedItem;
import app.detail.feed.adapter.FeedDetailHeaderItem;
import app.feed.detail.contract.FeedDetailView;
import share.sheet.ShareFeedDialog;
import app.ui.feed.items.BaseFeedItem;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.common.misc.SessionUtils;
import media.audio.EventDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * <pre>
 *     desc  : 图片详情 - P层
 * </pre>
 */
public class FeedPhotoDetailPresenter<T extends FeedDetailView> extends FeedDetailPresenter<T> {

    /** 图片详情布局模块实现类 */
    public FeedDetailHeaderItem photoDetailInfoModel;

    public FeedDetailHeaderItem getPhotoDetailInfoModel() {
        return photoDetailInfoModel;
    }

    /**
     * When true, bindFeedCommentListData discards every comment page and the header item is built
     * in teenager mode; it is set by initFeedDetailRecyclerView.
     */
    public boolean isTeenagerModel;

    /** The page binding handed over by the screen. */
    public FeedPhotoDetailBinding binding;

    public void setBinding(FeedPhotoDetailBinding binding) {
        this.binding = binding;
    }

    public FeedPhotoDetailPresenter() {}

    /**
     * Sets the feed id and lifecycle; the no-argument constructor leaves both unset.
     */
    public FeedPhotoDetailPresenter(String feedId, Lifecycle lifeCycle) {
        this.setFeedId(feedId);
        this.lifeCycle = lifeCycle;
    }

    /**
     * Requests the comment page starting at nextStart for the bound feed, with an empty location
     * tag id; it does nothing unless the list's isLoading flag is set and a feed has been bound.
     */
    public void loadMoreComments(CommonRecyclerView view) {
        if (!view.isLoading) return;
        if (itemFeedData == null) return;
        loadFeedCommentListData(itemFeedData.getFeedId(), "", nextStart);
    }

    /**
     * Sets the list up for load-more only, with no pull-to-refresh, and installs the send
     * callback. A submitted comment first clears the empty-state item, then goes through
     * handleInsertCommentWhenSubmit with 1 as its position argument.
     */
    @Override
    public void initFeedDetailRecyclerView(CommonRecyclerView view, CommentInputController commentShortcutHelper, boolean isTeenagerModel) {
        this.commentShortcutHelper = commentShortcutHelper;
        this.isTeenagerModel = isTeenagerModel;
        view.setCanRefresh(false);
        view.setCanLoadMore(true);
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
        view.setLoadMoreListener(() -> loadMoreComments(view));
        this.commentShortcutHelper.sendCallback = sendCommentData -> {
            handleRemoveCommentEmptyViewModel();
            handleInsertCommentWhenSubmit(1, view, sendCommentData);
        };
    }

    /**
     * Rebuilds the list from scratch, and clearing first puts the new header at index 0, which the
     * notifyItemChanged(0) calls rely on. The bottom container and user info are bound only when a
     * view is attached. nextStart is reset to 0 so the comment load starts from the first page.
     */
    @Override
    public void bindFeedDetailInfoModels(ItemCommonFeedEntity feedEntity, String locationTagId) {
        adapter.clear();
        setItemFeedData(feedEntity);
        photoDetailInfoModel = new FeedDetailHeaderItem(feedEntity, isTeenagerModel);
        adapter.addModel(photoDetailInfoModel.setPresenter(this));
        if (view != null) {
            bindDetailBottomContainerModel(DetailFeedItem.ItemStyle.PHOTO, view.getContentView());
            view.showUserInfo(feedEntity.getUserInfo());
        }
        nextStart = 0;
        loadFeedCommentListData(feedEntity.getFeedId(), locationTagId, nextStart);
    }

    @Override
    public void bindFeedCommentListData(boolean refresh, CommentEntity commentEntity) {
        // In teenager mode no comment item is ever added, so the list holds only the header.
        if (isTeenagerModel) return;
        // A refresh drops earlier comments but keeps the header and FeedDetailModel items.
        if (refresh) handleClearModelsExceptInfoModel();
        // An empty refreshed page writes 0 as the comment count, which also appends the empty-state item.
        if (ViewUtils.isEmpty(commentEntity.getList())) {
            if (refresh) updateCommentNumInPhotoDetail(itemFeedData, 0);
            return;
        }
        // Each top-level comment is appended at the current end, so pages stack in arrival order.
        for (ItemLevel1Comment itemLevel1Comment : commentEntity.getList()) {
            bindItemLevel1CommentModel(adapter.getItemCount(), itemLevel1Comment);
        }
        if (view != null) view.setLoading(refresh);
    }

    @Override
    public void showShareDialog() {
        if (SessionUtils.isLoggedIn()) return;
        ItemCommonFeedEntity data = getItemFeedData();
        if (data == null) return;
        // The shared image index is 0 for mood feeds or when no header exists; otherwise it is the
        // page the header currently shows.
        int position = getPhotoDetailInfoModel() == null || data.isMoodFeed() ? 0 : getPhotoDetailInfoModel().currentPageIndex;
        // Mood feeds share a picture rendered by the header: runAsync's first lambda writes it as
        // a JPEG named with a random UUID under the share directory, and the returned path goes to
        // shareMoodFeed.
        if (data.isMoodFeed()) {
            BaseFeedItem model = photoDetailInfoModel;
            if (model == null) {
                ToastUtils.show(R.string.feed_share_not_support);
                return;
            }
            Bitmap bitmap = photoDetailInfoModel.fetchMoodSharePicture();
            ViewUtils.runAsync(() -> {
                String path = ViewUtils.getSharePhotoDir() + "/" + UUID.randomUUID().toString() + ".jpg";
                return ViewUtils.saveBitmap(bitmap, new File(path), Bitmap.CompressFormat.JPEG);
            }, path -> shareMoodFeed(data, position, path));
        } else {
            ShareFeedDialog.Holder.INSTANCE.showFeedShare(ShareFeedDialog.Holder.INSTANCE.buildFeedData(getCurrentActivity(), data, position, getPosition()));
        }
    }

    /**
     * Stores the saved picture path on the feed entity before the share data is built from that
     * same entity.
     */
    public void shareMoodFeed(ItemCommonFeedEntity data, int position, String path) throws Exception {
        data.setMoodFeedSharePath(path);
        ShareFeedDialog.Holder.INSTANCE.showFeedShare(ShareFeedDialog.Holder.INSTANCE.buildFeedData(getCurrentActivity(), data, position, getPosition()));
    }

    /**
     * commentCount is a signed delta added to the stored count: 5 existing plus 1 submitted gives
     * 6, while deleting two passes -2 with their cids and gives 3. The new total goes to the
     * entity, the header row, the comment button and the comment panel, and matching outside
     * comments are dropped.
     */
    @Override
    public void updateCommentCountForUI(ItemCommonFeedEntity feedEntity, int commentCount, List<String> cidList) {
        if (feedEntity == null) return;
        int commentNum = feedEntity.getCommentNum() + commentCount;
        feedEntity.setCommentNum(commentNum);
        updateCommentNumInPhotoDetail(feedEntity, commentNum);
        handleFeedOutsideCommentWhenDelete(commentCount, cidList);
        ImageTextButtonType.COMMENT.notify(feedEntity);
        CommentPanelController.InstanceHolder.INSTANCE.updateCommentCount(commentNum);
    }

    @Override
    public boolean commentModelInScreen() {
        return view == null || view.isAttached();
    }

    /** 当有新的评论提交时，插入评论model，同时把评论信息写入feed数据 */
    public void handleInsertCommentWhenSubmit(int commentCount, CommonRecyclerView recyclerView, SendCommentData sendCommentData) {
        // A top-level comment uses commentCount as its position argument, the slot that
        // bindFeedCommentListData fills with the item count, so the callback's 1 puts it right
        // under the header. The comment is also prepended to the feed's outside-comment list,
        // which is created when the feed has none.
        if (sendCommentData.getReplyType() == SendCommentData.ReplyType.COMMENT) {
            ItemLevel1Comment comment = sendCommentData.getLevel1Comment();
            bindItemLevel1CommentModel(commentCount, comment);
            List<ItemCommonFeedEntity.FeedOutsideComment> outsideComments = itemFeedData.getComments();
            if (outsideComments == null) {
                outsideComments = new ArrayList<>();
            }
            ItemCommonFeedEntity.FeedOutsideComment outsideComment = new ItemCommonFeedEntity.FeedOutsideComment();
            outsideComment.setFeedId(itemFeedData.getFeedId());
            outsideComment.setCid(comment.getCid());
            outsideComment.setContent(comment.getContent());
            outsideComment.setAuthor(comment.getAuthor());
            outsideComments.add(0, outsideComment);
            itemFeedData.setComments(outsideComments);
        }
        // A reply is inserted just below its parent top-level comment.
        if (sendCommentData.getReplyType() == SendCommentData.ReplyType.REPLY_COMMENT) {
            int insertPosition = getLevel2CommentInsertPosition(sendCommentData);
            bindItemLevel2CommentModel(insertPosition, sendCommentData.getLevel2Comment());
        }
        // The count rises by 1 for either kind, and the empty cid list removes no outside comment;
        // the header's entity is used, so nothing is counted before a header exists.
        updateCommentCountForUI(photoDetailInfoModel == null ? null : photoDetailInfoModel.getItemFeedData(), 1, Collections.emptyList());
        // Scrolls the list to the new comment, located by its cid.
        if (recyclerView != null) smoothScrollToTargetPosition(recyclerView.getRecyclerView(), sendCommentData.getCid());
    }

    /**
     * Works only for negative counts, that is deletions, removing every outside comment whose cid
     * is in cidList. commentCount never changes inside the loop, so a positive count skips it
     * entirely.
     */
    private void handleFeedOutsideCommentWhenDelete(int commentCount, List<String> cidList) {
        List<ItemCommonFeedEntity.FeedOutsideComment> comments = ViewUtils.ensureList(itemFeedData.getComments());
        Iterator<ItemCommonFeedEntity.FeedOutsideComment> iterator = comments.iterator();
        while (iterator.hasNext() && commentCount < 0) {
            String cid = iterator.next().getCid();
            if (cidList.contains(cid)) {
                iterator.remove();
            }
        }
    }

    /**
     * The reply goes one slot below its parent: a parent at index 3 gives index 4.
     */
    private int getLevel2CommentInsertPosition(SendCommentData sendCommentData) {
        int position = findTargetLevel1CommentPosition(sendCommentData.getBeReplyCid());
        return position + 1;
    }

    /** 更新评论数到item绑定的数据对象，并且更新UI */
    public void updateCommentNumInPhotoDetail(ItemCommonFeedEntity feedEntity, int commentNum) {
        if (feedEntity == null) return;
        feedEntity.setCommentNum(commentNum);
        adapter.notifyItemChanged(0);
        if (commentNum == 0) {
            TextBlockItem emptyItem = new TextBlockItem();
            emptyItem.subheading = ViewUtils.getString(R.string.feed_comment_empty);
            emptyItem.topMargin = 0;
            emptyItem.bottomMargin = 30;
            emptyItem.minHeight = 60;
            int size = adapter.models.size();
            adapter.models.add(emptyItem);
            adapter.notifyItemInserted(size);
        }
    }

    /** 清除评论列表时，需要避开头部信息model不移除 */
    public void handleClearModelsExceptInfoModel() {
        // Keeps the header and FeedDetailModel items; every other item is removed from the model
        // list and also passed to the adapter's removeModel.
        Iterator<ListItem> iterator = adapter.models.iterator();
        while (iterator.hasNext()) {
            ListItem model = iterator.next();
            if (model instanceof FeedDetailHeaderItem || model instanceof FeedDetailModel) continue;
            iterator.remove();
            adapter.removeModel(model);
        }
    }

    /** 移除评论空态view */
    public void handleRemoveCommentEmptyViewModel() {
        Iterator<ListItem> iterator = adapter.models.iterator();
        // index advances only past kept items, so each removal reports its position in the list as
        // it stands after earlier removals: [header, empty] notifies removal at 1.
        int index = 0;
        while (iterator.hasNext()) {
            ListItem model = iterator.next();
            if (model instanceof TextBlockItem) {
                iterator.remove();
                adapter.notifyItemRemoved(index);
            } else {
                index++;
            }
        }
    }

    /** 手动切换到滑动到新图 */
    public void notifyChangeToSelectItem(int selectPosition) {
        // Sets the page the header should open on and rebinds row 0 so the change shows; it is
        // ignored before a header exists.
        if (photoDetailInfoModel == null) return;
        photoDetailInfoModel.initialPageIndex = selectPosition;
        adapter.notifyItemChanged(0);
    }

    /**
     * With a header present, dispatches a pause event, then stops the header's audio SVGA
     * animation, clearing it when the view is set to clear after stop.
     */
    public void delegatePause() {
        if (photoDetailInfoModel == null) return;
        EventDispatcher.getInstance().dispatchPause();
        SVGAImageView svgaImageView = photoDetailInfoModel.audioAnimationView;
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(svgaImageView.getClearsAfterStop());
        }
    }

}
