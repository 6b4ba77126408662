/*
 * Binds one comment row: three images, four linear layouts, a custom comment layout, two custom
 * comment text views, name and time texts, and two larger-size count texts. Every reference is
 * final and assigned once in the constructor, so the views a caller can touch are fixed when the
 * binding is built. No included layout is held here, so nothing is registered with
 * setContainedBinding.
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
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class CommentItemBinding5 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemCommentLinearLayout commentLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ItemCommentTextView firstCommentText;

  @NonNull
  public final ItemCommentTextView secondCommentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LargerSizeTextView likeCountText;

  @NonNull
  public final LargerSizeTextView replyCountText;

  public CommentItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView vipImage, ImageView genderImage,
      LinearLayout contentLayout, ItemCommentLinearLayout commentLayout, LinearLayout replyLayout,
      LinearLayout likeLayout, LinearLayout moreLayout, ItemCommentTextView firstCommentText,
      ItemCommentTextView secondCommentText, TextView nameText, TextView timeText,
      LargerSizeTextView likeCountText, LargerSizeTextView replyCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.vipImage = vipImage;
    this.genderImage = genderImage;
    this.contentLayout = contentLayout;
    this.commentLayout = commentLayout;
    this.replyLayout = replyLayout;
    this.likeLayout = likeLayout;
    this.moreLayout = moreLayout;
    this.firstCommentText = firstCommentText;
    this.secondCommentText = secondCommentText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
  }
}
