/*
 * Holds the views of a list item (avatar and badge images, a FollowStatusButton, a name text, a
 * description text and a divider) as final fields, set once from views that a concrete subclass
 * passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

public abstract class FollowItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FollowStatusButton followButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LargerSizeTextView descText;

  @NonNull
  public final View dividerView;

  public FollowItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView badgeImage, FollowStatusButton followButton,
      TextView nameText, LargerSizeTextView descText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.followButton = followButton;
    this.nameText = nameText;
    this.descText = descText;
    this.dividerView = dividerView;
  }
}
