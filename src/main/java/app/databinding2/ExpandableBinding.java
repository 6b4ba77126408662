/*
 * Abstract data-binding base exposing one layout's views as final fields: three ImageViews, a
 * RelativeLayout, three LinearLayouts, a HorizontalScrollView, an ExpandableTextView and two
 * LargerSizeTextViews. A concrete subclass locates them and passes them to the constructor, which
 * stores each one as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ExpandableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout layoutReplyAction;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final HorizontalScrollView svColumns;

  /**
   * Declared as the library's ExpandableTextView, not a plain TextView, so callers can use that
   * class's own methods without casting.
   */
  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final LargerSizeTextView tvName;

  @NonNull
  public final LargerSizeTextView tvTime;

  /**
   * Several parameters repeat a type (three ImageViews, three LinearLayouts, two
   * LargerSizeTextViews); the caller's argument order alone decides which view each field gets,
   * and a mix-up still compiles.
   */
  public ExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView btnMore, ImageView close, RelativeLayout headLayout,
      LinearLayout layoutReplyAction, LinearLayout llReply, LinearLayout llSign,
      HorizontalScrollView svColumns, ExpandableTextView tvComment, LargerSizeTextView tvName,
      LargerSizeTextView tvTime) {
    // The superclass constructor has to run first, so the view fields are assigned only after
    // ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnMore = btnMore;
    this.close = close;
    this.headLayout = headLayout;
    this.layoutReplyAction = layoutReplyAction;
    this.llReply = llReply;
    this.llSign = llSign;
    this.svColumns = svColumns;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }
}
