/*
 * Holds a post row's views: avatar and cover ImageViews, a RelativeLayout root, a more icon, an
 * action LinearLayout, a title TextView and a LargerSizeTextView description. Each is final and
 * assigned once after ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class PostItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LargerSizeTextView descText;

  /**
   * Three of the seven view arguments are ImageView (avatar, cover and more, at positions one, two
   * and four). A misplaced image therefore compiles and binds the wrong view.
   */
  public PostItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView coverImage, RelativeLayout rootLayout, ImageView moreIcon,
      LinearLayout actionLayout, TextView titleText, LargerSizeTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.moreIcon = moreIcon;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.descText = descText;
  }
}
