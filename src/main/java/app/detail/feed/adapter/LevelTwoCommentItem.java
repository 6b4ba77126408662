/*
 * Binds one reply row under a top-level comment. It sets the bottom margin from compact, chooses
 * whether to show a replied-to author, and wires the shared AbstractCommentItem helpers. The
 * helpers get parentCid as the first-level id and the reply's own cid as the second. Likes send
 * the reply cid with parentCid to the presenter.
 */
package app.detail.feed.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.ItemLevel2Comment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedDetailPresenter;

import app.databinding2.CommentItemBinding10;
import app.list.presenter.holder.BaseViewHolder;
import app.client.core.common.util.CommonUtils;

import app.recycler.RecyclerViewHolder;

public class LevelTwoCommentItem extends AbstractCommentItem<FeedDetailPresenter<?>, LevelTwoCommentItem.LevelTwoCommentHolder> {
   /**
    * Cid of the top-level comment this reply belongs to.
    */
   public String parentCid;
   /**
    * When true, the row gets a 5 dp bottom margin instead of 10 dp.
    */
   public boolean compact;
   public ItemLevel2Comment.ItemData item;

   @Override
   public int getLayoutRes() {
      return R.layout.item_level_2_comment;
   }

   public LevelTwoCommentItem(String parentCid, ItemLevel2Comment.ItemData item, boolean compact) {
      this.parentCid = parentCid;
      this.compact = compact;
      this.item = item;
   }

   @Override
   @NonNull
   public app.recycler.BaseAdapter.ViewHolderCreator<LevelTwoCommentHolder> getViewHolderCreator() {
      return LevelTwoCommentHolder::new;
   }

   @Override
   public void bindData(@NonNull RecyclerViewHolder holder) {
      CommentItemBinding10 binding = ((LevelTwoCommentHolder) holder).binding;
      // Assumes the layout params are RecyclerView.LayoutParams; any other type would throw on the
      // cast.
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)binding.commentLayout.getLayoutParams();
      layoutParams.bottomMargin = CommonUtils.dp2px(this.compact ? 5.0F : 10.0F);
      binding.commentLayout.setLayoutParams(layoutParams);
      this.author = this.item.getAuthor();
      // The replied-to author is set only for a reply to another reply; it is null otherwise, so
      // the helpers show just the author.
      this.replyAuthor = this.item.isReplyLevel2() ? this.item.getBeReplyAuthor() : null;
      this.bindUserInfo(binding.badgeIcon, binding.secondLabel);
      this.bindCommentText(binding.commentLayout, binding.commentText, this.item.getContent(),this.item.getTime());
      this.bindLikeButton(binding.linearContainer, binding.avatarIcon,binding.firstLabel , new LikeState(this.item.isLike(), this.item.getLikeNum()));
      // Unlike a top-level comment, the reply passes parentCid first and its own cid second.
      this.bindReplyClick(holder.itemView, binding.commentText, this.parentCid, this.item.getCid(), this.item);
      holder.itemView.setOnLongClickListener(view -> {
         this.showCommentActions(this.parentCid, this.item.getCid(), this.item);
         return true;
      });
      binding.commentText.setOnLongClickListener(view -> {
         this.showCommentActions(this.parentCid, this.item.getCid(), this.item);
         return true;
      });
   }

   @Override
   public void onLikeChanged(boolean isLike) {
      // Skipped without a presenter or item; the reply cid goes first and parentCid second.
      if (this.presenter != null && this.item != null) {
         ((FeedDetailPresenter)this.presenter).clickCommentLikeButton(isLike, false, this.item.getCid(), this.parentCid);
      }

   }

   public static class LevelTwoCommentHolder extends BaseViewHolder<CommentItemBinding10> {
      public LevelTwoCommentHolder(@NonNull View itemView) {
         super(itemView);
      }
   }
}
