/*
 * Binds an image view and a larger-size caption text under a given root. Both references are final
 * and set once after the superclass call; they are annotated non-null but not checked at runtime.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageCaptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LargerSizeTextView captionText;

  public ImageCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LargerSizeTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.captionText = captionText;
  }
}
