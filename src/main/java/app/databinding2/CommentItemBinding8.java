/*
 * Exposes seven views of one layout as public final fields, including the ItemCommentLinearLayout
 * and ItemCommentTextView widgets; the constructor fills them once, after ViewDataBinding's own
 * setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;

public abstract class CommentItemBinding8 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemCommentLinearLayout commentLayout;

  @NonNull
  public final ItemCommentTextView commentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The two ImageView parameters come first and are told apart only by position, so passing them
   * in the wrong order would still compile.
   */
  public CommentItemBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView likeImage, LinearLayout container,
      ItemCommentLinearLayout commentLayout, ItemCommentTextView commentText, TextView nameText,
      TextView timeText) {
    // @NonNull on the fields is an annotation only; nothing here checks the arguments, so a null
    // passed in is stored as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.likeImage = likeImage;
    this.container = container;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
