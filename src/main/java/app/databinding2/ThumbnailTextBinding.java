/*
 * Holds the views of a thumbnail item, all final and set once: two ImageViews, a TextView title
 * and a LargerSizeTextView subtitle.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView thumbnail;

    @NonNull
    public final android.widget.ImageView badge;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView subtitleText;

  /**
   * thumbnail and badge share the ImageView type and are matched only by position, so their order
   * must match the caller's or each field ends up on the other image.
   */
  public ThumbnailTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView thumbnail
      , android.widget.ImageView badge
      , android.widget.TextView titleText
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView subtitleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
