/*
 * Builds the shared views of a comment row: the comment text with an optional reply prefix, a
 * relative time and emoji, the like button, the author's avatar and name, and the reply and
 * long-press action sheet. Subclasses supply onLikeChanged and set author, replyAuthor and
 * replyCallback before binding. The like button and its handler share one mutable LikeState. The
 * reply button and the sheet's reply entry both use replyCallback. The sheet's delete entry goes
 * to the presenter's deleteItemCommentByCid.
 */
package app.detail.feed.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.BaseItemCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.CommentActionSheetData;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;
import com.pelrotia.zhiqiu.business.detail.entity.ItemCommunityCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedDetailPresenter;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity;

import app.comment.ui.AuthorClickSpan;
import app.core.SingleCallback;
import app.core.TriCallback;
import app.emoji.EmojiManager;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.DisplayUtils;
import app.util.TextFormatUtils;
import app.image.ImageLoader;
import app.media.url.MediaFormat2;
import app.databinding2.FourTextBinding2;
import app.list.presenter.PresenterModel;
import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.community.feed.ui.DismissClickListener;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.helper.DialogManager;

import java.util.Arrays;
import java.util.Locale;

/** 评论条目的公共绑定逻辑 */
public abstract class AbstractCommentItem<P extends FeedDetailPresenter<?>, T extends ListItem.Holder> extends PresenterModel<P, T> {

    /**
     * Receives the level-one comment id, the clicked item id and a ReplyInfo built from the
     * entity. bindReplyClick and showCommentActions both skip the call while this or author is
     * null.
     */
    public TriCallback<String, String, ReplyInfo> replyCallback;

    /**
     * When non-null, bindCommentText puts a reply prefix and this author's nickname, both
     * clickable, before the content.
     */
    public CommentAuthor replyAuthor;

    /** 评论发布者 */
    public CommentAuthor author;

    /**
     * Content is first linkified. Only when the result is non-empty are the reply prefix and the
     * time appended and styled. Emoji processing, setText and the link movement method run in
     * every case.
     */
    public void bindCommentText(ItemCommentLinearLayout layout, ItemCommentTextView commentTextView,
                                   String content, long time) {
        int commentSideSpace = DisplayUtils.dp(16);
        // Mention clicks set the link-click flag on both the text view and its layout before
        // opening the profile, the same steps as linkClickCallback below.
        SpannableStringBuilder spannableStringBuilder = AppUtils.linkify(content, userId -> {
            commentTextView.setLinkClickSpan(true);
            layout.setLinkClickSpan(true);
            UserMainPageActivity.launch(userId);
        });
        // Read once into a local, so the click span and prefix use the author held at bind time.
        CommentAuthor replyAuthor = this.replyAuthor;
        SingleCallback<String> linkClickCallback = userId -> {
            commentTextView.setLinkClickSpan(true);
            layout.setLinkClickSpan(true);
            UserMainPageActivity.launch(userId);
        };
        if(!TextUtils.isEmpty(spannableStringBuilder.toString())){
            // time is in seconds and is multiplied by 1000 for milliseconds.
            String formatContent = DateUtils2.formatRelativeTime(time * 1000);
            String replyPrefix;
            if (replyAuthor != null) {
                // The prefix is a string resource followed by a space. Its length is the start
                // offset of the clickable author span.
                replyPrefix = ViewUtils.getString(2131887127) + " ";
            } else {
                replyPrefix = "";
            }
            String authorName;
            if (replyAuthor == null) {
                authorName = "";
            } else {
                authorName = replyAuthor.getNickName();
            }
            String lineSuffix;
            if (replyAuthor == null) {
                lineSuffix = "";
            } else {
                lineSuffix = ": ";
            }
            // With no reply author, all three parts are empty and nothing is inserted.
            String formatPrefix = DialogManager.concatText(replyPrefix, authorName, lineSuffix);
            if (!TextUtils.isEmpty(formatPrefix)) {
                spannableStringBuilder.insert(0, formatPrefix);
            }
            // The single "1" character holds the place that the icon ImageSpan below replaces.
            // Example: content "hi" and time "3m" give "hi13m", length 5. The colour and 11sp size
            // spans cover [3,5) and the icon covers [2,3). EXCLUSIVE_INCLUSIVE lets text appended
            // at the end take on the time style.
            spannableStringBuilder.append("1").append(formatContent);
            String string = spannableStringBuilder.toString();
            // 时间文字颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ViewUtils.getColor(R.color.color_205)),
                    string.length() - formatContent.length(),
                    string.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // 时间字号 11sp
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), string.length() - formatContent.length(), string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //时间和文字之间有个icon
            spannableStringBuilder.setSpan(
                    new ImageSpan(ViewUtils.appContext, R.mipmap.icon_space),
                    string.length() - formatContent.length() - 1,
                    string.length() - formatContent.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The author span starts after the prefix. With a prefix of length 3 and name "Amy",
            // it covers [3,6). It is valid only because the prefix was inserted at offset 0 and
            // the content comes after it.
            if (replyAuthor != null) {
                AuthorClickSpan authorClickSpan = new AuthorClickSpan(linkClickCallback, replyAuthor);
                int replyAuthorStart = replyPrefix.length();
                int replyAuthorEnd = replyAuthorStart + authorName.length();
                spannableStringBuilder.setSpan(authorClickSpan, replyAuthorStart, replyAuthorEnd,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // Runs after all spans are set, passing the 16dp side space.
        EmojiManager.Holder.instance.buildEmojiBuilder(spannableStringBuilder, commentSideSpace);
        commentTextView.setText(spannableStringBuilder);
        commentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws the current state, then on each click flips liked, adjusts count by ±1, redraws and
     * reports the new value to the subclass. The LikeState object is changed in place and kept by
     * the listener.
     */
    public void bindLikeButton(LinearLayout likeLayout, ImageView likeImageView, TextView likeCountView, LikeState likeState) {
        updateLikeView(likeImageView, likeCountView, likeState);

        ViewUtils.setClickListener(likeLayout, v -> {
            // Toggle first, so the count change below follows the new state. Going from liked to
            // unliked gives -1.
            likeState.liked = !likeState.liked;
            likeState.count += (likeState.liked ? 1 : -1);
            updateLikeView(likeImageView, likeCountView, likeState);
            onLikeChanged(likeState.liked);
        });
    }

    /**
     * Called after the view is already updated, with the value after the toggle.
     */
    public abstract void onLikeChanged(boolean newLiked);

    /**
     * Does nothing, not even set a listener, when author is null.
     */
    public void bindUserInfo(ImageView avatarView, TextView nicknameView) {
        if (author == null) return;
        ImageLoader.loadAvatar(author.getAvatar(), avatarView, MediaFormat2.S);
        nicknameView.setText(author.getNickName());
        ViewUtils.setClickListeners(Arrays.asList(avatarView, nicknameView),
                v -> UserMainPageActivity.launch(author.getUid()));
    }

    public void bindReplyClick(View replyLayout, TextView iconView,
                                  String level1Cid, String clickItemCid, BaseItemCommentEntity entity) {
        // Both views share one handler. It builds the ReplyInfo at click time from the entity
        // passed at bind time.
        ViewUtils.setClickListeners(Arrays.asList(replyLayout, iconView), v -> {
            if (replyCallback == null || author == null) return;
            ReplyInfo replyInfo = new ReplyInfo(entity);
            replyCallback.accept(level1Cid, clickItemCid, replyInfo);
        });
    }

    /**
     * Builds the sheet data, then shows the sheet only if the current activity exists and is not
     * finishing, and only if the inflated layout binds. In any other case it returns without
     * showing anything.
     */
    public void showCommentActions(String level1Cid, String clickItemCid, BaseItemCommentEntity entity) {
        // An empty clickItemCid falls back to level1Cid for the target id. A non-empty one marks
        // the sheet as opened from a reply. Community comments are detected by entity type.
        CommentActionSheetData data = CommentActionSheetData.builder()
                .activity(ViewUtils.getCurrentActivity())
                .level1Cid(level1Cid)
                .clickItemCid(TextUtils.isEmpty(clickItemCid) ? level1Cid : clickItemCid)
                .authorUid(author == null ? "" : author.getUid())
                .feedOwnerUid(presenter == null ? "" : presenter.getFeedOwnerUid())
                .commentContent(entity.getContent())
                .longClickReplyComment(!TextUtils.isEmpty(clickItemCid))
                .fromCommunity(entity instanceof ItemCommunityCommentEntity)
                .build();
        // Same guard and call as the reply button in bindReplyClick.
        SingleCallback<Void> onReply = v -> {
            if (replyCallback == null || author == null) return;
            ReplyInfo replyInfo = new ReplyInfo(entity);
            replyCallback.accept(level1Cid, clickItemCid, replyInfo);
        };
        // Deletes by data.clickItemCid, which is already defaulted to level1Cid when the clicked
        // id was empty.
        SingleCallback<Void> onDelete = v -> {
            if (presenter == null) return;
            presenter.deleteItemCommentByCid(data.clickItemCid, data);
        };

        CommentActionSheetData finalData = data;
        // Checked after the data is built, so a closed activity builds the data but shows no
        // dialog.
        if (data.activity == null || data.activity.isFinishing()) {
            return;
        }
        View rootView = DisplayUtils.inflate(R.layout.layout_comment_action_sheet_dialog);
        FourTextBinding2 binding = DataBindingUtil.bind(rootView);
        if (binding == null) {
            return;
        }
        BottomDialog bottomSheetDialog = BottomDialog.createAndShow(data.activity, rootView);
        ViewUtils.setClickListener(binding.secondText, new DismissClickListener(bottomSheetDialog));
        ViewUtils.setClickListener(binding.fourthText, v -> AppUtils.handleReplyClick(onReply, bottomSheetDialog, v));
        ViewUtils.setClickListener(binding.thirdText, v -> AppUtils.handleContentActionClick(bottomSheetDialog, finalData, v));

        // Delete is offered when the signed-in uid matches either the comment author or the feed
        // owner.
        boolean canDelete = TextUtils.equals(finalData.authorUid, SessionUtils.getUid2()) ||
                TextUtils.equals(finalData.feedOwnerUid, SessionUtils.getUid2());
        String deleteText = canDelete ? ViewUtils.getString(2131886802) : "";
        binding.firstText.setText(deleteText);
        // Without delete rights the entry is hidden by its empty text. canDelete is still passed
        // to the click handler.
        binding.firstText.setVisibility(TextUtils.isEmpty(deleteText) ? View.GONE : View.VISIBLE);
        ViewUtils.setClickListener(binding.firstText, v -> AppUtils.handleDeleteClick(bottomSheetDialog, canDelete, finalData, onDelete, v));
    }

    /**
     * Has two modes. Icon mode loads the light or dark configured icon and shows a string resource
     * for a zero count. Otherwise it uses local drawables and hides the count with INVISIBLE when
     * it is 0 or less, so the layout keeps its space.
     */
    public final void updateLikeView(ImageView likeImageView, TextView likeCountView, LikeState likeState) {
        if (likeState.useIconMode) {
            AppConfigInitEntity appConfig = SessionUtils.getConfig().getStore().getAppConfig();
            // A missing configured icon falls back to a new empty LikeIcon instead of null.
            AppConfigInitEntity.LikeIcon icon = appConfig.getYydsIcon() == null
                    ? new AppConfigInitEntity.LikeIcon() : appConfig.getYydsIcon();
            ImageLoader.displayImage(likeState.liked ? icon.getLight() : icon.getDark(),
                    likeImageView, null);
            likeCountView.setText(likeState.count == 0 ? ViewUtils.getString(2131886965) : TextFormatUtils.formatCount(likeState.count));
        } else {
            likeImageView.setImageResource(likeState.liked ? R.mipmap.icon_feed_like_selected : R.mipmap.icon_feed_like);
            likeCountView.setText(String.format(Locale.CHINA, "%s", TextFormatUtils.formatCount(likeState.count)));
            likeCountView.setVisibility(likeState.count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Mutable like state shared between the bind-time draw and the click handler.
     */
    public static class LikeState {

        /** true: 使用配置下发的点赞图标 */
        public boolean useIconMode = false;

        public boolean liked;

        public int count;

        /**
         * useIconMode is not set here, so it stays false unless the caller changes it.
         */
        public LikeState (boolean liked, int count) {
            this.liked = liked;
            this.count = count;
        }
    }

}
