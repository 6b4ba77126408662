/*
 * Abstract data-binding base holding one ImageView and one TextView from a layout as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  public ImageTextSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvText) {
    // The superclass is initialised first, then both views are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }
}
