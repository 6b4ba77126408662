/*
 * Binds a layout made of an ImageView, a LinearLayout, a TextView and an included FeedItemBinding
 * layout. The constructor stores each reference and links the included binding to this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainedCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FeedItemBinding containedBinding;

  @NonNull
  public final TextView textView;

  public ContainedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearContainer, FeedItemBinding containedBinding,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearContainer = linearContainer;
    this.containedBinding = containedBinding;
    // Uses the stored field, so it must follow its assignment. Afterwards, rebinds requested by
    // the included layout go through this binding.
    setContainedBinding(this.containedBinding);
    this.textView = textView;
  }
}
