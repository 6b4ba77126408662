/*
 * Holds the views of a panel that combines a FilterAndBeautyPanel with frame, relative and three
 * linear containers, two ImageViews, a TextView, a LargerSizeTextView, an included
 * VideoRecordBinding layout and a plain overlay View. A subclass finds the views. The constructor
 * stores them and registers the included binding as contained, so that layout is driven through
 * this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class FilterPanelBinding extends ViewDataBinding {
  @NonNull
  public final FilterAndBeautyPanel filterPanel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LargerSizeTextView largerText;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final VideoRecordBinding includedBinding;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout controlContainer;

  /**
   * Typed only as View, so code using this field can rely only on the base View API.
   */
  @NonNull
  public final View overlayView;

  public FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterAndBeautyPanel filterPanel, FrameLayout frameContainer, ImageView imageView,
      RelativeLayout relativeContainer, TextView textView, LinearLayout linearContainer,
      LargerSizeTextView largerText, LinearLayout bottomContainer,
      VideoRecordBinding includedBinding, ImageView secondImageView, LinearLayout controlContainer,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterPanel = filterPanel;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.relativeContainer = relativeContainer;
    this.textView = textView;
    this.linearContainer = linearContainer;
    this.largerText = largerText;
    this.bottomContainer = bottomContainer;
    this.includedBinding = includedBinding;
    // Must run after includedBinding is assigned because it reads that field. Without the link,
    // the included layout would schedule its own rebinds instead of being routed through this
    // binding.
    setContainedBinding(this.includedBinding);
    this.secondImageView = secondImageView;
    this.controlContainer = controlContainer;
    this.overlayView = overlayView;
  }
}
