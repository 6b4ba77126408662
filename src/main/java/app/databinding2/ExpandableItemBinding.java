/*
 * Keeps final references to the views of an item layout: two images, a LinearLayout container,
 * title and content labels, and an ExpandableTextView. Subclasses look up the views and pass them
 * in, so each field is set exactly once, after the base constructor has run.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ExpandableItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final LargerSizeTextView contentText;

  public ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, LinearLayout container,
      LargerSizeTextView titleText, ExpandableTextView expandableText,
      LargerSizeTextView contentText) {
    // Java requires the base class to be set up first. The six fields are then assigned in
    // parameter order and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.titleText = titleText;
    this.expandableText = expandableText;
    this.contentText = contentText;
  }
}
