/*
 * Binds one top-level comment row. bindData sets author from the comment and calls the shared
 * AbstractCommentItem helpers for user info, text, like button and reply click. It passes the
 * comment id with an empty second-level id. Likes go to the presenter with the same id pair.
 */
package app.detail.feed.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.ItemLevel1Comment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedDetailPresenter;

import app.databinding2.CommentItemBinding8;
import app.list.presenter.holder.BaseViewHolder;

import app.recycler.RecyclerViewHolder;

public class LevelOneCommentItem extends AbstractCommentItem<FeedDetailPresenter<?>, LevelOneCommentItem.LevelOneCommentHolder> {



   /**
    * Source of all bound values; it is set only by the constructor.
    */
   public ItemLevel1Comment comment;

   @Override
   public int getLayoutRes() {
      return R.layout.item_level_1_comment;
   }

   public LevelOneCommentItem(ItemLevel1Comment comment) {
      this.comment = comment;
   }

   @Override
   @NonNull
   public app.recycler.BaseAdapter.ViewHolderCreator<LevelOneCommentHolder> getViewHolderCreator() {
      return LevelOneCommentHolder::new;
   }

   @Override
   public void bindData(@NonNull RecyclerViewHolder holder) {
      CommentItemBinding8 binding = ((LevelOneCommentHolder) holder).binding;
      this.author = this.comment.getAuthor();
      this.bindUserInfo(binding.likeImage, binding.timeText);
      this.bindCommentText(binding.commentLayout, binding.commentText, this.comment.getContent(),this.comment.getTime());
      this.bindLikeButton(binding.container, binding.avatarImage,binding.nameText, new LikeState(this.comment.isLike(), this.comment.getLikeNum()));
      // A top-level comment is addressed by its own cid plus an empty second-level id.
      this.bindReplyClick(holder.itemView, binding.commentText, this.getCommentId(), "", this.comment);
      // The long press is set on both the row and the text, so a press on the text also opens the
      // actions instead of being handled by the text alone.
      holder.itemView.setOnLongClickListener(view -> {
         this.showCommentActions(this.getCommentId(), "", this.comment);
         return true;
      });
      binding.commentText.setOnLongClickListener(view -> {
         this.showCommentActions(this.getCommentId(), "", this.comment);
         return true;
      });
   }

   @Override
   public void onLikeChanged(boolean isLike) {
      // Skipped when no presenter is attached or there is no comment.
      if (this.presenter != null && this.comment != null) {
         ((FeedDetailPresenter)this.presenter).clickCommentLikeButton(isLike, false, this.comment.getCid(), "");
      }

   }

   /**
    * Returns an empty string when comment is null, matching the empty id used for the second
    * level.
    */
   public String getCommentId() {
      return this.comment == null ? "" : this.comment.getCid();
   }

   public static class LevelOneCommentHolder extends BaseViewHolder<CommentItemBinding8> {
      public LevelOneCommentHolder(@NonNull View itemView) {
         super(itemView);
      }
   }
}
