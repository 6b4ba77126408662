/*
 * Binding holding one image view, stored once by the constructor as a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  public SingleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    // Base setup runs first, then the single assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
