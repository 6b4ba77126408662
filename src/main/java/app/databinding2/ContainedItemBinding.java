/*
 * Holds typed references to an item layout's views and to two included bindings, all set once in
 * the constructor and never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ContainedItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearTextTripleBinding topBinding;

  @NonNull
  public final ThreeLargeTextBinding bottomBinding;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final LargerSizeTextView contentText;

  public ContainedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearTextTripleBinding topBinding, ThreeLargeTextBinding bottomBinding,
      ImageView avatarImage, LargerSizeTextView titleText, LargerSizeTextView contentText) {
    // The local field count comes from the concrete subclass, which also decides which views are
    // passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBinding = topBinding;
    // Registers the included binding as a child of this one; bottomBinding is registered the same
    // way just below.
    setContainedBinding(this.topBinding);
    this.bottomBinding = bottomBinding;
    setContainedBinding(this.bottomBinding);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.contentText = contentText;
  }
}
