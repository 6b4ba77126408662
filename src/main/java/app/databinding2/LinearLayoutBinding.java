/*
 * Exposes one LinearLayout, contentLayout, as a final field. The constructor sets up
 * ViewDataBinding with the component, root and observed-field count and then stores it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
