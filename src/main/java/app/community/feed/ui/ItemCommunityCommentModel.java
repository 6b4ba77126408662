/*
 * Builds one comment row on a community feed detail page. bindData fills a CommentDetailBinding in
 * this order: author, relative time, the comment text with user links, and an image grid. It then
 * fills a collapsible box quoting the replied-to comment and wires like, reply-count, reply and
 * long-press actions. The comment entity and its feed are held by the model. Read-only mode,
 * through isReadOnly, turns off the reply list and the long-press actions. openImagePreview serves
 * taps on the grid: a video opens in the video player, and other media open in the photo preview
 * screen, starting at the tapped item.
 */
package app.community.feed.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import app.recycler.BaseAdapter;
import com.pelrotia.imagepreview.GPreviewActivity;
import com.pelrotia.imagepreview.view.BasePhotoFragment;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommentReplyListActivity;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunityFeedDetailPresenter;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;
import com.pelrotia.zhiqiu.business.detail.entity.ItemCommunityCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity.ItemMedia;
import com.pelrotia.zhiqiu.common.preview.entity.PhotoPreviewBean;
import com.pelrotia.zhiqiu.common.ui.CommonVideoPlayerActivity;

import app.list.presenter.holder.BaseViewHolder;
import app.comment.ui.SecondaryAuthorClickSpan;
import app.common.misc.SessionUtils;
import app.client.core.common.util.CommonUtils;
import app.util.DateUtils2;
import app.util.TextFormatUtils;
import app.core.SingleCallback;
import app.databinding2.CommentDetailBinding;
import app.detail.feed.adapter.AbstractCommentItem;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.ui.util.ViewUtils;

import app.preview.DisplayType;

import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ItemCommunityCommentModel extends AbstractCommentItem<CommunityFeedDetailPresenter, ItemCommunityCommentModel.CommentViewHolder> {
    /**
     * The feed is passed along with the comment when the reply list is opened.
     */
    public ItemCommonFeedEntity feed;
    /**
     * When true, the reply count is not shown, the reply list cannot be opened, and long presses
     * are left unhandled.
     */
    public boolean isReadOnly;
    public ItemCommunityCommentEntity comment;

    public ItemCommunityCommentModel(ItemCommunityCommentEntity entity, ItemCommonFeedEntity feed) {
        this.comment = entity;
        this.feed = feed;
    }

    @Override
    public void bindData(@NonNull CommentViewHolder holder) {
        CommentDetailBinding binding = holder.binding;
        // this.author is refreshed on every bind before the inherited bindUserInfo helper runs.
        this.author = this.comment.getAuthor();
        bindUserInfo(binding.leftIcon, binding.likeText);
        // The comment time is in seconds. The L suffix makes the product long, so 3,000,000 s
        // becomes 3,000,000,000 ms without passing the int limit of 2,147,483,647.
        binding.nameText.setText(DateUtils2.formatRelativeTime(this.comment.getTime() * 1000L));
        // Tapping a user link marks both the text view and the container with
        // setLinkClickSpan(true), then opens that user's main page.
        SpannableStringBuilder content = AppUtils.parseAuthorLinks(this.comment.getContent(), userId -> {
            binding.replyText.setLinkClickSpan(true);
            binding.commentContainer.setLinkClickSpan(true);
            UserMainPageActivity.launch(userId);
        });
        binding.replyText.setText(content);
        // LinkMovementMethod is what lets the parsed link spans receive taps.
        binding.replyText.setMovementMethod(LinkMovementMethod.getInstance());
        // A comment with only images hides the text row.
        int replyTextVisibility = TextUtils.isEmpty(this.comment.getContent()) ? View.GONE : View.VISIBLE;
        binding.replyText.setVisibility(replyTextVisibility);
        // Each visibility change is reported to VdsAgent with the same value, so keep each pair
        // together.
        VdsAgent.onSetViewVisibility(binding.replyText, replyTextVisibility);
        // The callback receives the tapped media item and passes it on with the binding, whose
        // grid views supply the on-screen rectangles.
        AppUtils.bindImageGrid(binding.gridLayout, this.comment.getImages(), 113, BucketType.COMMENT, (itemMedia) -> {
            this.openImagePreview(binding, itemMedia);
        });
        int gridVisibility = ViewUtils.isListEmpty(this.comment.getImages()) ? View.GONE : View.VISIBLE;
        binding.gridLayout.setVisibility(gridVisibility);
        VdsAgent.onSetViewVisibility(binding.gridLayout, gridVisibility);
        final ReplyInfo replyInfo = this.comment.getBeReplyInfo();
        // For example, on a 1080 px screen at density 3, 94 dp is 282 px, which leaves a width of
        // 798 px.
        int maxWidth = CommonUtils.getScreenWidth() - CommonUtils.dpToPx(94.0F);
        binding.contentText.maxWidth = maxWidth;
        binding.contentText.setCloseSuffixColor(ViewUtils.getColor(R.color.color_205));
        binding.contentText.setOpenSuffixColor(ViewUtils.getColor(R.color.color_205));
        // The quoted reply collapses to four lines behind an open suffix.
        binding.contentText.setMaxLines(4);
        binding.contentText.setOpenSuffix(ViewUtils.getString(2131886636));
        binding.contentText.setNeedRealExecute(false);
        // The quote box appears only when this comment answers another comment.
        int replyContainerVisibility = replyInfo != null ? View.VISIBLE : View.GONE;
        binding.endContainer.setVisibility(replyContainerVisibility);
        VdsAgent.onSetViewVisibility(binding.endContainer, replyContainerVisibility);
        String replyContent;
        // The quote text is picked in this order: empty when there is no reply, a placeholder
        // string when the reply is deleted, the reply's own text, or else one bracketed label per
        // media item.
        if (replyInfo == null) {
            replyContent = "";
        } else if (replyInfo.isDeleted()) {
            replyContent = ViewUtils.getString(2131886803);
        } else if (!TextUtils.isEmpty(replyInfo.getContent())) {
            replyContent = replyInfo.getContent();
        } else {
            StringBuilder builder = new StringBuilder();
            // nonNullList turns missing images into an empty loop, so a reply with neither text
            // nor media quotes an empty string.
            Iterator<ItemMedia> mediaIterator = ViewUtils.nonNullList(replyInfo.getImages()).iterator();

            while (mediaIterator.hasNext()) {
                ItemMedia item = mediaIterator.next();
                builder.append("[");
                // The video check comes before the GIF extension check, so a video is always
                // labelled as video. For example, a video followed by a still image gives "[" +
                // video label + "][" + image label + "]".
                if (CommonUtils.isVideo(item)) {
                    builder.append(ViewUtils.getString(2131887311));
                } else if (CommonUtils.isGifExt(item.getExt())) {
                    builder.append(ViewUtils.getString(2131886968));
                } else {
                    builder.append(ViewUtils.getString(2131887086));
                }

                builder.append("]");
            }

            replyContent = builder.toString();
        }

        SpannableStringBuilder subContent = AppUtils.parseAuthorLinks(replyContent, uid -> {
            binding.contentText.setLinkClickSpan(true);
            binding.commentContainer.setLinkClickSpan(true);
            UserMainPageActivity.launch(uid);
        });
        // This callback opens the quoted author's page from the name span added below.
        SingleCallback<String> splitTransfer = uid -> {
            binding.contentText.setLinkClickSpan(true);
            binding.commentContainer.setLinkClickSpan(true);
            UserMainPageActivity.launch(uid);
        };
        // The author prefix is added only when the quote text is not empty and the reply has an
        // author. It is the nickname plus a full-width colon, and the span covers exactly that
        // prefix, from 0 to name.length().
        if (!TextUtils.isEmpty(subContent.toString()) && replyInfo != null && replyInfo.getAuthor() != null) {
            CommentAuthor author = replyInfo.getAuthor();
            String name = (author == null ? "" : author.getNickName()) + (author != null ? "：" : "");
            if (!TextUtils.isEmpty(name)) {
                subContent.insert(0, name);
            }

            if (author != null) {
                subContent.setSpan(new SecondaryAuthorClickSpan(splitTransfer, author), 0, name.length(), 34);
            }
        }

        // setOriginalText gets the finished text, so the prefix and its span must be in place
        // before this call.
        binding.contentText.setOriginalText(subContent);
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        ViewGroup.LayoutParams params = binding.contentText.getLayoutParams();
        // Both branches set the height and the gravity, so a holder bound earlier to a deleted
        // reply does not keep the fixed 50 dp layout.
        boolean isDeletedReply = replyInfo != null && replyInfo.isDeleted();
        params.height = isDeletedReply ? CommonUtils.dpToPx(50.0F) : -2;
        binding.contentText.setLayoutParams(params);
        binding.contentText.setGravity(isDeletedReply ? 17 : 0);
        // A new listener is made on each bind, so it always carries the current reply and deletion
        // flag.
        binding.contentText.setOnClickListener(new CommentClickListener(this, isDeletedReply, replyInfo));
        // The like button starts from the comment's own like flag and count, drawn in icon mode.
        LikeState likeState = new LikeState(this.comment.isLike(), this.comment.getLikeNum());
        likeState.useIconMode = true;
        this.bindLikeButton(binding.startContainer, binding.rightIcon, binding.countText, likeState);
        // The reply count is formatted only when it is non-zero and the model is not read-only.
        // Otherwise a fixed string is shown.
        binding.timeText.setText(this.comment.getReplyCount() != 0 && !this.isReadOnly ? TextFormatUtils.formatCount(this.comment.getReplyCount()) : ViewUtils.getString(2131887127));
        ViewUtils.setClickAction(binding.timeText, (v) -> {
            // When the reply list cannot open, the tap falls through to a click on the whole row,
            // so it acts like tapping the comment.
            if (this.comment.getReplyCount() > 0 && !this.isReadOnly) {
                CommentReplyListActivity.launch(this.comment, this.feed, ((CommunityFeedDetailPresenter)this.presenter).getPosition());
            } else {
                holder.itemView.performClick();
            }

        });
        // Reply taps are bound on both the row and the comment text, keyed by this comment's cid.
        this.bindReplyClick(holder.itemView, binding.replyText, this.comment.getCid(), "", this.comment);
        // Returning true consumes the long press. In read-only mode, returning false leaves the
        // event unhandled.
        holder.itemView.setOnLongClickListener((v) -> {
            if (this.isReadOnly) {
                return false;
            } else {
                this.showCommentActions(this.comment.getCid(), "", this.comment);
                return true;
            }
        });
        // The text view gets its own long-press handler, so a long press on the text also opens
        // the actions.
        binding.replyText.setOnLongClickListener((v) -> {
            if (this.isReadOnly) {
                return false;
            } else {
                this.showCommentActions(this.comment.getCid(), "", this.comment);
                return true;
            }
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_comment_new_style;
    }

    @Override
    public void onLikeChanged(boolean like) {
        // A like toggle is forwarded only while a presenter is attached.
        if (this.presenter != null) {
            ((CommunityFeedDetailPresenter)this.presenter).clickCommentLikeButton(like, true, this.comment.getCid(), "");
        }

    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<CommentViewHolder> getViewHolderCreator() {
        return CommentViewHolder::new;
    }

    /**
     * Does nothing when the comment has no images or the tapped item is null.
     */
    public void openImagePreview(CommentDetailBinding binding, ItemMedia itemMedia) {
        ViewGroup gridLayout = binding.gridLayout;
        List<ItemMedia> imgList = this.comment.getImages();
        if (!ViewUtils.isListEmpty(imgList) && itemMedia != null) {
            Activity activity;
            if (CommonUtils.isVideo(itemMedia)) {
                ItemCommonFeedEntity feedEntity = new ItemCommonFeedEntity();
                String originalGuid = itemMedia.getGuid();
                // The guid is rewritten to the translated video address only for the call to
                // startVideoPlayer. It is restored right after, so the comment's own media object
                // keeps its original guid for later binds and taps.
                itemMedia.setGuid(SessionUtils.translateWith(originalGuid, BucketType.COMMENT, MediaFormat2.VIDEO));
                feedEntity.setImages(Collections.singletonList(itemMedia));
                CommonVideoPlayerActivity.startVideoPlayer(feedEntity);
                itemMedia.setGuid(originalGuid);
            } else {
                activity = ViewUtils.getTopActivity();
                // The photo preview needs a live top activity. If there is none, or it is
                // finishing, the tap is ignored.
                if (activity != null && !activity.isFinishing()) {
                    Intent intent = new Intent();
                    ArrayList<PhotoPreviewBean> mPaths = new ArrayList<>();

                    // Grid child i is paired with image i of the comment, so the grid must not
                    // hold more children than the list. Null children are skipped.
                    for(int i = 0; i < gridLayout.getChildCount(); ++i) {
                        View view = gridLayout.getChildAt(i);
                        if (view != null) {
                            Rect rect = new Rect();
                            // The child's visible on-screen rectangle goes with each URL, together
                            // with the isScale extra.
                            view.getGlobalVisibleRect(rect);
                            ItemMedia item = imgList.get(i);
                            // The large URL depends on the media type: a video gives its cover
                            // image, a GIF gives the GIF URL, and anything else gives the L
                            // format, all in the COMMENT bucket.
                            String bigUrl = CommonUtils.isVideo(item) ? CommonUtils.getVideoCoverUrl(item.getGuid(), BucketType.COMMENT) : (CommonUtils.isGifExt(item.getExt()) ? CommonUtils.getGifUrl(item.getGuid(), BucketType.COMMENT) : SessionUtils.translateWith(item.getGuid(), BucketType.COMMENT, MediaFormat2.L));
                            mPaths.add(new PhotoPreviewBean("", bigUrl, rect));
                        }
                    }

                    intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(mPaths));
                    intent.putExtra("isScale", true);
                    int position = 0;

                    // The start index is the first image whose guid equals the tapped item's guid.
                    // For example, tapping guid c in a, b, c gives 2. If nothing matches, the
                    // preview starts at 0.
                    for(int i = 0; i < imgList.size(); ++i) {
                        if (TextUtils.equals(itemMedia.getGuid(), imgList.get(i).getGuid())) {
                            position = i;
                            break;
                        }
                    }

                    intent.putExtra("position", position);
                    intent.putExtra("type", DisplayType.Dot);
                    intent.setClass(activity, GPreviewActivity.class);
                    // The static previewListener is cleared so that no listener from an earlier
                    // preview is reused.
                    BasePhotoFragment.previewListener = null;
                    activity.startActivity(intent);
                    // Passing 0, 0 turns off the activity transition animation.
                    activity.overridePendingTransition(0, 0);
                }
            }

        }
    }

    public static class CommentViewHolder extends BaseViewHolder<CommentDetailBinding> {
        public CommentViewHolder(View view) {
            super(view);
        }
    }
}
