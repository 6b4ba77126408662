/*
 * Exposes an ImageView and a TextView of one layout as public final fields; the constructor runs
 * ViewDataBinding's setup first, then stores both views in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textView;

  public IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.textView = textView;
  }
}
