/*
 * Process-wide singleton that opens the comment UI for a feed. When the feed has comments, show
 * builds a bottom sheet that pages them in through a fresh FeedPhotoDetailPresenter. The sheet's
 * bar, the reply actions and the @ flow all open a CommentInputDialog; with no comments that
 * dialog opens straight away. One CacheInputContentData per show is shared with every input dialog
 * it creates, so the draft and the chosen @ users carry between dialogs and are echoed on the
 * bottom bar. When a comment is sent, the count label goes up and the comment is inserted at the
 * top of the list.
 */
package app.comment.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity;
import com.pelrotia.zhiqiu.business.detail.entity.CacheInputContentData;
import com.pelrotia.zhiqiu.business.detail.entity.CommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ItemLevel1Comment;
import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedDetailPresenter;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedPhotoDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.comment.ui.CommentInputController.CommentReplyRequest;
import app.common.util.AppUtils;
import app.databinding2.RecommendBinding;
import app.list.ModelAdapter;
import app.json.GsonUtils;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;
import app.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class CommentPanelController {

    /**
     * Replaced on every show, so a draft never carries over from one feed's panel to the next.
     */
    public CacheInputContentData cacheData;
    /**
     * A weak reference, so this long-lived singleton does not by itself keep the activity from
     * being collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Null when no bottom sheet is shown; several methods use this to choose between the sheet and
     * the bare input dialog.
     */
    public RecommendBinding bottomBinding;
    /**
     * Reused across opens until a comment is sent or the sheet is cancelled; after that, the next
     * open builds a new dialog.
     */
    public CommentInputDialog inputDialog;
    public FeedPhotoDetailPresenter<?> presenter;

    /**
     * Lazy holder: the instance is created on the first access to INSTANCE.
     */
    public static final class InstanceHolder {
        public static final CommentPanelController INSTANCE = new CommentPanelController();
    }

    private CommentPanelController() {
    }

    public void show(FragmentActivity context, CommentReplyRequest request) {
        if (context == null || context.isFinishing()) {
            return;
        }
        // Drops any previous input dialog, so the first open in this show builds a new one bound
        // to the new cache.
        this.inputDialog = null;
        ItemCommonFeedEntity feedEntity = request.feed;
        cacheData = new CacheInputContentData();
        presenter = new FeedPhotoDetailPresenter<>(feedEntity.getFeedId(), context.getLifecycle());
        presenter.setItemFeedData(feedEntity);
        activityRef = new WeakReference<>(context);
        // Only a feed with comments gets the bottom sheet; otherwise the input dialog opens
        // directly.
        if (feedEntity.getCommentNum() > 0) {
            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.TransparentBgDialogTheme);
            View root = app.ui.util.ViewUtils.inflateLayoutWithContext(context, R.layout.recommend);
            bottomBinding = DataBindingUtil.bind(root);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);

            RecommendBinding finalBinding = bottomBinding;
            if (finalBinding != null) {
                updateCommentCount(feedEntity.getCommentNum());
                //按钮添加回复点击事件
                ViewUtils.setOnClickForAll(Arrays.asList(new View[]{finalBinding.linearLayout, finalBinding.rightImage}), v -> {
                    if (activityRef.get() == null || activityRef.get().isFinishing()) {
                        return;
                    }
                    CommentReplyRequest clickRequest = new CommentReplyRequest();
                    clickRequest.feed = feedEntity;
                    showInputDialog(activityRef.get(), clickRequest, v == finalBinding.rightImage);
                });
                //底部二级弹窗中，@IconImage
                ViewUtils.setOnClick(finalBinding.leftImage, v -> openAtFriendPage());
                ViewGroup.LayoutParams layoutParams = finalBinding.recyclerView.getLayoutParams();
                // The list takes 60% of the screen height, e.g. 1200 px on a 2000 px screen.
                layoutParams.height = (int) (app.ui.util.ViewUtils.getScreenHeight() * 0.6);
                finalBinding.recyclerView.setLayoutParams(layoutParams);
                finalBinding.recyclerView.setCanRefresh(false);
                finalBinding.recyclerView.setCanLoadMore(true);
                finalBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
                finalBinding.recyclerView.setAdapter(presenter.getAdapter());
                finalBinding.recyclerView.setLoadMoreListener(() -> loadMoreComments(finalBinding.recyclerView, feedEntity.getFeedId()));
                // Loads the first page at once. Later pages come through the load-more listener,
                // each starting at the presenter's nextStart.
                loadMoreComments(finalBinding.recyclerView, feedEntity.getFeedId());
                presenter.setClickReplyCallback(replyRequest -> {
                    // Replying to a listed comment starts from an empty draft.
                    cacheData.reset();
                    showInputDialog(activityRef.get(), replyRequest, false);
                });
            }
            dialog.setOnCancelListener(this::onInputCancel);
            // The peek height equals the full display height, so the sheet shows its whole content
            // when opened.
            BottomSheetBehavior.from((View) root.getParent()).setPeekHeight(ViewUtils.appContext.getResources().getDisplayMetrics().heightPixels);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cleared so later calls treat this panel as having no sheet.
            bottomBinding = null;
            showInputDialog(activityRef.get(), request, false);
        }
    }

    private void loadMoreComments(CommonRecyclerView recyclerView, String feedId) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        // The presenter is read as a FeedDetailPresenter to get its paging cursor; the loaded page
        // goes to bindComments.
        AppUtils.loadFeedComments(activityRef.get(), feedId, null, ((FeedDetailPresenter) presenter).nextStart, commentEntity -> {
            bindComments(recyclerView, commentEntity);
        });
    }

    public void onAtFriendResult(Intent i) {
        // The chosen users arrive as a JSON list in the "key_at_friend_data" extra. The parse
        // result passes through ViewUtils.nonNullList before it is cached.
        String json = i.getStringExtra("key_at_friend_data");
        Type type = new SimpleUserInfoListToken().getType();
        List<SimpleUserInfo> atFriendsList = GsonUtils.fromJsonList(json, type);
        List<SimpleUserInfo> list = ViewUtils.nonNullList(atFriendsList);
        cacheData.setAtUserList(list);
        // After 200 ms the input reopens, through the bar click when a sheet exists and directly
        // otherwise. Only then are the tags inserted, since that reopen sets inputDialog; the null
        // check covers the case where none exists.
        ThreadUtils.postDelayedWithDelay(() -> {
            if (bottomBinding != null) {
                bottomBinding.linearLayout.performClick();
            } else {
                CommentReplyRequest request = new CommentReplyRequest();
                request.feed = presenter.getItemFeedData();
                showInputDialog(activityRef.get(), request, false);
            }
            if (inputDialog != null) {
                inputDialog.insertAtFriends(list);
            }
        }, 200L);
    }

    private void openAtFriendPage() {
        if (activityRef.get() == null) {
            return;
        }
        CommonAtFriendActivity.launch(activityRef.get());
    }

    public void bindComments(CommonRecyclerView recyclerView, CommentEntity commentResult) {
        // Runs first so loading ends even when the result is null; a null result leaves the cursor
        // and the load-more flag unchanged.
        recyclerView.finishLoadMore();
        if (commentResult == null) {
            return;
        }
        // Further pages stay enabled only while the response reports more remain.
        recyclerView.setCanLoadMore(commentResult.isRemain());
        List<ItemLevel1Comment> dataList = commentResult.getList();
        if (!ViewUtils.isEmpty(dataList)) {
            for (ItemLevel1Comment comment : dataList) {
                // Each comment is added at the current item count, so the page is appended at the
                // end in response order.
                this.presenter.bindItemLevel1CommentModel(presenter.getAdapter().getItemCount(), comment);
            }
        }
        ((FeedDetailPresenter) this.presenter).nextStart = commentResult.getNextStart();
    }

    /**
     * Cancelling the sheet drops the input dialog, so the next open builds a new one.
     */
    public void onInputCancel(DialogInterface dialog) {
        dialog.dismiss();
        inputDialog = null;
    }

    private void showInputDialog(FragmentActivity context, CommentReplyRequest request, boolean at) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (inputDialog != null) {
            // A reused dialog gets a new sendCallback, so the result is reported against this
            // request and not the one the dialog was first opened with.
            inputDialog.sendCallback = (successData) -> onCommentSent(request, successData);
            inputDialog.showWithData(request, at);
            return;
        }
        inputDialog = new CommentInputDialog(context, cacheData, R.style.panelTheme);
        inputDialog.sendCallback = (successData) -> onCommentSent(request, successData);
        inputDialog.listener = new CommentInputDialog.CommentInputListener() {
            @Override
            public void onAtFriendClick() {
                openAtFriendPage();
            }

            @Override
            public void onInputDismiss() {
                // 输入框关闭后，把草稿同步到底部栏
                SendCommentData itemSendComment = cacheData.getItemSendComment();
                boolean hasContent = itemSendComment != null && !TextUtils.isEmpty(itemSendComment.getContent());
                if (bottomBinding != null) {
                    StringBuilder textAndAtMsg = AppUtils.buildTextWithAt(hasContent ? itemSendComment.getContent() : "",
                            cacheData.getAtUserList());
                    bottomBinding.titleText.setText(AppUtils.formatText(textAndAtMsg.toString()));
                }
            }
        };
        inputDialog.showWithData(request, at);
    }

    /**
     * Does nothing without a sheet. A count of zero also adds a text item inviting the first
     * comment.
     */
    public void updateCommentCount(int num) {
        if (bottomBinding == null) {
            return;
        }
        bottomBinding.descriptionText.setText(ViewUtils.formatString(R.string.read_all_comments, num));
        if (num == 0) {
            if (this.presenter != null) {
                ModelAdapter adapter = this.presenter.getAdapter();
                TextBlockItem item = new TextBlockItem();
                item.body = ViewUtils.getString(R.string.be_the_first_commentator);
                adapter.addModel(item);
            }
        }
    }

    public void onCommentSent(CommentReplyRequest request, SendCommentData sendData) {
        // The dialog reference is cleared first so the next open starts fresh; then the result
        // goes to the request's callback.
        this.inputDialog = null;
        if (request.callback != null) {
            request.callback.accept(sendData);
        }
        if (this.presenter == null) {
            return;
        }
        // When the feed had no comments, the list is cleared before the new comment goes in.
        if (request.feed.getCommentNum() == 0) {
            this.presenter.getAdapter().clearModels();
        }
        // The label counts from the feed's stored number, so 3 becomes 4, and the new comment is
        // placed at position 0.
        updateCommentCount(request.feed.getCommentNum() + 1);
        this.presenter.handleInsertCommentWhenSubmit(0, bottomBinding != null ? bottomBinding.recyclerView : null,sendData);
    }

}
