/*
 * Binds an AppCompat SwitchCompat and a text label. Both are kept as final references assigned
 * once after the superclass has taken the root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchTextBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView labelText;

  public SwitchTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.labelText = labelText;
  }
}
