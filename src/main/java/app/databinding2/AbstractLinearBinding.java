/*
 * Base data-binding class for a layout that exposes only its LinearLayout. A concrete subclass
 * finds the view and passes it to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public AbstractLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
