/*
 * Gives a caller the views of one comment row: an avatar image, the ItemCommentLinearLayout
 * container, the ItemCommentTextView body, and two TextViews for name and time, each stored once
 * in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommentItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout commentContainer;

    @NonNull
    public final com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView commentText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView timeText;

  /**
   * nameText and timeText are both TextView and are bound by argument position, so their order
   * here must match the caller's. _localFieldCount goes straight to ViewDataBinding, which sizes
   * its listener slots for observed fields from it.
   */
  public CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView avatar
      , com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout commentContainer
      , com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView commentText
      , android.widget.TextView nameText
      , android.widget.TextView timeText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.commentContainer = commentContainer;
    this.commentText = commentText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

}
