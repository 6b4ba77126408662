/*
 * Keeps the one platform TextView of a layout in a public final field, stored after
 * ViewDataBinding's constructor sets up the root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding6 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  public SingleTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
