/*
 * Exposes the views of a comment row (two images, a linear container, a custom comment layout, a
 * custom comment text view and two labels) as final references that the constructor fills once.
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

public abstract class CommentItemBinding10 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ItemCommentLinearLayout commentLayout;

  @NonNull
  public final ItemCommentTextView commentText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  public CommentItemBinding10(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIcon, ImageView badgeIcon, LinearLayout linearContainer,
      ItemCommentLinearLayout commentLayout, ItemCommentTextView commentText, TextView firstLabel,
      TextView secondLabel) {
    // The base constructor runs first, as Java requires, and receives the binding component, the
    // root view and the count of locally observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.badgeIcon = badgeIcon;
    this.linearContainer = linearContainer;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
