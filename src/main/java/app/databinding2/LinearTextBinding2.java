/*
 * Holds a LinearLayout, a label TextView and a divider View as final fields, filled once by the
 * constructor from views a concrete subclass provides, and passes the root view and local field
 * count on to the base class.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View dividerView;

  public LinearTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView labelText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.dividerView = dividerView;
  }
}
