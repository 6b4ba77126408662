/*
 * Drives the comment input of a feed page by switching between a collapsed bottom bar and an
 * expanded keyboard. It keeps one SendCommentData that each reply request retargets. accept() is
 * the entry point: it fills sendData, sets the reply author or hint, then calls
 * showKeyboard(true). updateMediaList() is called separately with draft data and needs sendData to
 * exist, so it has no effect before the first accept(). Home, feed-detail and reply-list pages are
 * treated as hosting a CommunityCommentKeyboard.
 */
package app.comment.ui;

import android.text.InputFilter;

import app.comment.ui.CommentInputController.CommentReplyRequest;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommentReplyListActivity;
import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity;
import com.pelrotia.zhiqiu.business.detail.entity.BaseItemCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;
import com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo;
import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.widget.CommunityCommentKeyboard;
import com.pelrotia.zhiqiu.widget.FeedPhotoDetailKeyboard;

import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.list.ModelAdapter;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.ui.feed.items.MediaItemCell;
import app.common.util.AppUtils;
import app.util.ThreadUtils;

import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommentInputController implements SingleCallback<CommentReplyRequest> {

    public FragmentActivity activity;
    public FeedPhotoDetailKeyboard keyboard;
    /**
     * Created by the first accept() and reused after that; its reply fields are overwritten on
     * each request.
     */
    public SendCommentData sendData;
    /**
     * While true, accept() ignores every request.
     */
    public boolean blocked;
    public CommentSubmitter commentDataBuilder;
    public LinearLayout bottomBar;
    public SingleCallback<SendCommentData> sendCallback;
    public List<SimpleUserInfo> atFriends = new ArrayList<>();

    /**
     * The keyboard and bottom bar stay null with this constructor, so showKeyboard() and
     * showBottomBar(), which use both, must not be reached.
     */
    public CommentInputController(FragmentActivity activity) {
        this.activity = activity;
        commentDataBuilder = new CommentSubmitter(activity);
    }

    public CommentInputController(FragmentActivity activity, FeedPhotoDetailKeyboard keyboard, LinearLayout bottomBar) {
        this.activity = activity;
        this.keyboard = keyboard;
        this.bottomBar = bottomBar;
        commentDataBuilder = new CommentSubmitter(activity);
        // Wiring is skipped when there is no keyboard or the activity is already finishing.
        if (keyboard != null && !activity.isFinishing()) {
            if (!isHomeOrDetailPage()) {
                // The 200-character cap applies only outside home, feed-detail and reply-list
                // pages.
                keyboard.getEditInputMessage().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            }
            keyboard.userTextWatcher = new FeedKeyboardTextWatcher(this, keyboard);
            keyboard.bindPanel(activity, new FeedKeyboardListener(this, keyboard), true);
            ViewUtils.setClickListener(keyboard.getImageAtButton(), view -> {
                CommonAtFriendActivity.launch(activity);
            });
        }
    }

    /**
     * Syncs the community keyboard's media strip with the media of a publish draft. With no media
     * and no typed text it clears the strip. Otherwise it stores the list in sendData, appends
     * cells for media not yet shown and drops cells whose guid is no longer in the list.
     */
    public void updateMediaList(ItemPreparePublishData data) {
        if (keyboard instanceof CommunityCommentKeyboard && sendData != null) {
            List<ItemCommonFeedEntity.ItemMedia> list = AppUtils.getMediaList(data);
            CommunityCommentKeyboard communityKeyboard = (CommunityCommentKeyboard) keyboard;
            // In this early return the send button is re-enabled but setImages is not called, so
            // sendData keeps its previous images.
            if (ViewUtils.isEmpty(list) && TextUtils.isEmpty(communityKeyboard.getInputText())) {
                communityKeyboard.getAdapter().clearItems();
                communityKeyboard.setSendEnabled(true);
                return;
            }
            // Reopens the keyboard after 100 ms without clearing the typed text; showKeyboard
            // returns at once if the keyboard is already visible.
            ThreadUtils.postDelayedWithDelay(() -> showKeyboard(false), 100);
            sendData.setImages(list);
            communityKeyboard.setItemSendComment(sendData);

            // Called with the guid of a removed media item. It drops the item from the local list,
            // deletes it from the draft and saves the draft cache, then re-enables sending once
            // the draft has no media left.
            SingleCallback<String> removeCallback = guid -> {
                for (Iterator<ItemCommonFeedEntity.ItemMedia> iterator = list.iterator(); iterator.hasNext(); ) {
                    ItemCommonFeedEntity.ItemMedia each = iterator.next();
                    if (TextUtils.equals(each.getGuid(), guid)) {
                        iterator.remove();
                    }
                }
                PublishDraftCache draftPublishCache = SessionUtils.getInstance().getPublishDraftCache();
                data.deleteItemMedia(guid);
                draftPublishCache.save();
                if (!ViewUtils.isNotEmpty(data.getMediaMap())) {
                    communityKeyboard.setSendEnabled(true);
                }
            };

            ViewGroup mediaList = communityKeyboard.mediaList;
            int mediaVisibility = ViewUtils.isEmpty(list) ? View.GONE : View.VISIBLE;
            mediaList.setVisibility(mediaVisibility);
            VdsAgent.onSetViewVisibility(mediaList, mediaVisibility);

            for (ItemCommonFeedEntity.ItemMedia media : ViewUtils.safeList(list)) {
                boolean alreadyAdded = false;
                // Checks by guid against the existing MediaItemCells and skips other cells, so
                // repeated calls with the same draft never add a cell twice.
                if (communityKeyboard.adapter.getItemCount() != 0) {
                    for (ListItem listItem : communityKeyboard.adapter.items) {
                        if (!(listItem instanceof MediaItemCell))
                            continue;
                        MediaItemCell mediaItemCell = (MediaItemCell) listItem;
                        if (TextUtils.equals(media.getGuid(), mediaItemCell.media.getGuid())) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                }
                if (!alreadyAdded) {
                    // Any newly added media that is still uploading disables the send button.
                    if (AppUtils.isUploading(media)) {
                        communityKeyboard.setSendEnabled(false);
                    }
                    ModelAdapter adapter = communityKeyboard.adapter;
                    MediaItemCell mediaItemCell = new MediaItemCell(media);
                    mediaItemCell.actionCallback = argument -> communityKeyboard.removeMediaItem(removeCallback, argument);
                    // The size is read before the add so notifyItemInserted gets the new cell's
                    // index; with 2 cells the new one lands at index 2.
                    int size = adapter.items.size();
                    adapter.items.add(mediaItemCell);
                    adapter.notifyItemInserted(size);
                }
            }
            communityKeyboard.setSendButtonVisible(true);

            // The second pass removes cells whose media guid is no longer in list; it removes
            // through the iterator so changing items while looping does not throw
            // ConcurrentModificationException.
            for (Iterator<ListItem> iterator = communityKeyboard.adapter.items.iterator(); iterator.hasNext(); ) {
                ListItem listItem = iterator.next();
                if (!(listItem instanceof MediaItemCell))
                    continue;
                ItemCommonFeedEntity.ItemMedia adapterItemMedia = ((MediaItemCell) listItem).media;
                boolean alreadyExist = false;
                for (ItemCommonFeedEntity.ItemMedia each : ViewUtils.safeList(list)) {
                    if (TextUtils.equals(each.getGuid(), adapterItemMedia.getGuid())) {
                        alreadyExist = true;
                    }
                }
                if (!alreadyExist) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Collapses the keyboard back to the bottom bar, clears input focus and hides the attached
     * panel; it returns true whether or not the keyboard was already collapsed.
     */
    public boolean showBottomBar() {
        if (keyboard.getVisibility() == View.GONE) {
            return true;
        }
        keyboard.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(keyboard, View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomBar, View.VISIBLE);
        keyboard.setInputFocus(false);
        keyboard.hidePanel();
        return true;
    }

    /**
     * On these pages the keyboard shows the replied-to author and showKeyboard handles drafts,
     * casting the keyboard to CommunityCommentKeyboard.
     */
    public final boolean isHomeOrDetailPage() {
        return activity instanceof HomeBottomTabActivity
                || activity instanceof CommunityFeedDetailActivity
                || activity instanceof CommentReplyListActivity;
    }

    @Override
    public void accept(CommentReplyRequest request) {
        if (blocked) return;
        // Requests flagged needsLogin on any other page go to the shared CommentPanelController
        // instead of this keyboard.
        if (request.needsLogin && !isHomeOrDetailPage()) {
            CommentPanelController.InstanceHolder.INSTANCE.show(activity, request);
            return;
        }
        // The first request builds sendData from the feed id and reply targets; later ones only
        // retarget it, with REPLY_COMMENT when replyInfo is present and COMMENT when it is null.
        if (sendData == null)
            sendData = commentDataBuilder.createSendData(request.feed.getFeedId(), request.replyInfo, request.beReplyCid, request.beReplyReplyId);
        else {
            sendData.setReplyInfo(request.replyInfo);
            sendData.setBeReplyCid(request.beReplyCid);
            sendData.setBeReplyReplyId(request.beReplyReplyId);
            sendData.setReplyType(request.replyInfo == null ? SendCommentData.ReplyType.COMMENT : SendCommentData.ReplyType.REPLY_COMMENT);
        }
        sendData.setPosition(request.position);
        if (keyboard != null) {
            BaseItemCommentEntity replyInfo = sendData.getReplyInfo();
            CommentAuthor author = replyInfo == null ? null : replyInfo.getAuthor();
            // Other pages put the author into the hint as the reply text plus " @nickname:", or
            // use the long comment hint when there is no reply target.
            if (isHomeOrDetailPage())
                keyboard.setCommentAuthor(author);
            else {
                String hint = author == null ? ViewUtils.getString(R.string.input_comment_long_hint)
                        : ViewUtils.getString(R.string.reply_comment)
                        + " @" + author.getNickName() + ":";
                keyboard.setInputHint(hint);
            }
        }
        showKeyboard(true);
    }

    /**
     * Expands the keyboard over the bottom bar and raises the soft keyboard, and does nothing if
     * the keyboard is already visible; clearInputText is used only on home and detail pages.
     */
    public void showKeyboard(boolean clearInputText) {
        if (keyboard.getVisibility() == View.VISIBLE) {
            return;
        }
        if (clearInputText && isHomeOrDetailPage()) {
            CommunityCommentKeyboard communityKeyboard = (CommunityCommentKeyboard) keyboard;
            // A new COMMENT draft starts only when the input is empty and no media cells exist, so
            // an unfinished comment with text or media is kept when the keyboard reopens.
            if (TextUtils.isEmpty(communityKeyboard.getInputText()) && communityKeyboard.getAdapter().getItemCount() == 0) {
                SessionUtils.getInstance().getPublishDraftCache().createDraft(PublishType.COMMENT);
                communityKeyboard.getAdapter().clearItems();
            }
            communityKeyboard.setSendEnabled(true);
        }
        keyboard.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(keyboard, View.VISIBLE);
        bottomBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bottomBar, View.GONE);
        keyboard.setInputFocus(true);
        cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(keyboard.getEditInputMessage());
    }

    /**
     * Describes one comment or reply action: a null replyInfo means a top-level comment on feed,
     * and beReplyCid and beReplyReplyId are copied into sendData as they are.
     */
    public static class CommentReplyRequest {
        public ItemCommonFeedEntity feed;
        public ReplyInfo replyInfo;
        public String beReplyCid;
        public String beReplyReplyId;
        public SingleCallback<SendCommentData> callback;
        /**
         * Stays PagePosition.other unless the caller sets a position.
         */
        public PagePosition position = PagePosition.other;
        public boolean needsLogin;
    }
}
