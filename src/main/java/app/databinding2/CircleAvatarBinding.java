/*
 * Abstract data-binding base for a layout with one CircleImageView and six LargerSizeTextView
 * fields. A concrete subclass hands the views to the constructor, which stores each one in its
 * matching final field so callers can reach them directly.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.CircleImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class CircleAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LargerSizeTextView tvName;

  @NonNull
  public final LargerSizeTextView tvFans;

  @NonNull
  public final LargerSizeTextView tvFollow;

  @NonNull
  public final LargerSizeTextView tvLike;

  @NonNull
  public final LargerSizeTextView tvComment;

  @NonNull
  public final LargerSizeTextView tvDesc;

  /**
   * The six text parameters share one type, so their order is the only thing linking each view to
   * its field; a swapped pair compiles and fails silently.
   */
  public CircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, LargerSizeTextView tvName, LargerSizeTextView tvFans,
      LargerSizeTextView tvFollow, LargerSizeTextView tvLike, LargerSizeTextView tvComment,
      LargerSizeTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvName = tvName;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvLike = tvLike;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
  }
}
