/*
 * Holds a follow-list row's views: an avatar ImageView, name and description text views and a
 * FollowStatusButton, each set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

public abstract class FollowItemBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LargerSizeTextView nameText;

  @NonNull
  public final LargerSizeTextView descText;

  @NonNull
  public final FollowStatusButton followButton;

  /**
   * nameText and descText share a type, so their argument order must match the caller's; a swap
   * compiles but binds the wrong view.
   */
  public FollowItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LargerSizeTextView nameText, LargerSizeTextView descText,
      FollowStatusButton followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.descText = descText;
    this.followButton = followButton;
  }
}
