/*
 * Holds an ImageView and a LargerSizeTextView label from one layout as final fields. The subclass
 * supplies both views, and they are assigned once after the base binding constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageTextBinding6 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LargerSizeTextView text;

  public ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LargerSizeTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }
}
