/*
 * Holds typed references to the views of a GridLayout-based layout: an icon, a divider, an inner
 * LinearLayout, a spacer and four text views. A concrete subclass finds each view and passes it
 * in, and the constructor only stores them without touching their state.
 */
package app.databinding2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class GridInfoBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final LargerSizeTextView detailText;

  /**
   * Two LargerSizeTextViews and two TextViews share types among the positional parameters, so
   * argument order alone decides which field gets which view.
   */
  public GridInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout gridLayout, ImageView iconImage, View dividerView, LinearLayout infoLayout,
      Space spacer, LargerSizeTextView titleText, TextView subtitleText, TextView tagText,
      LargerSizeTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.infoLayout = infoLayout;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.detailText = detailText;
  }
}
