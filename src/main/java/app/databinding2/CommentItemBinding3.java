/*
 * Holds the views of a layout with three ImageViews, an ItemCommentLinearLayout among four plain
 * LinearLayouts, two ItemCommentTextViews, two TextViews and two LargerSizeTextViews. A subclass
 * finds these views under the given root and passes them in. Code that fills the layout then
 * reaches each view through its final field instead of looking it up again.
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

public abstract class CommentItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final ItemCommentLinearLayout commentContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final ItemCommentTextView firstCommentText;

  @NonNull
  public final ItemCommentTextView secondCommentText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LargerSizeTextView firstLargerText;

  @NonNull
  public final LargerSizeTextView secondLargerText;

  /**
   * Many arguments share a type: three ImageViews, three plain LinearLayouts, two
   * ItemCommentTextViews, two TextViews and two LargerSizeTextViews. Swapping two of the same type
   * still compiles but wires the wrong view to a field. For example, passing thirdImage where
   * firstImage belongs makes firstImage refer to the third view, so callers must keep the declared
   * order.
   */
  public CommentItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      LinearLayout firstContainer, ItemCommentLinearLayout commentContainer,
      LinearLayout secondContainer, LinearLayout thirdContainer, LinearLayout fourthContainer,
      ItemCommentTextView firstCommentText, ItemCommentTextView secondCommentText,
      TextView firstText, TextView secondText, LargerSizeTextView firstLargerText,
      LargerSizeTextView secondLargerText) {
    // _localFieldCount sets how many observable local fields ViewDataBinding tracks listeners for.
    // The count comes from the caller, not from this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstContainer = firstContainer;
    this.commentContainer = commentContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.firstCommentText = firstCommentText;
    this.secondCommentText = secondCommentText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLargerText = firstLargerText;
    this.secondLargerText = secondLargerText;
  }
}
