/*
 * Holds the views of a layout with an ImageView, a LinearLayout, two LargerSizeTextViews and a
 * FollowStatusButton. The constructor stores each reference after handing the root view to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

public abstract class FollowItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LargerSizeTextView firstLargerText;

  @NonNull
  public final LargerSizeTextView secondLargerText;

  @NonNull
  public final FollowStatusButton followButton;

  /**
   * firstLargerText and secondLargerText share a type, so the compiler won't catch it if they are
   * passed in the wrong order.
   */
  public FollowItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearContainer, LargerSizeTextView firstLargerText,
      LargerSizeTextView secondLargerText, FollowStatusButton followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearContainer = linearContainer;
    this.firstLargerText = firstLargerText;
    this.secondLargerText = secondLargerText;
    this.followButton = followButton;
  }
}
