/*
 * Keeps a divider View and a label TextView from one layout as final fields, assigned once from
 * the arguments a concrete subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLabelBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelText;

  public ViewLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.labelText = labelText;
  }
}
