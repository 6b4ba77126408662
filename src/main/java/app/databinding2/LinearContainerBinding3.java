/*
 * Keeps one LinearLayout from an inflated layout as a public final field; the constructor calls
 * ViewDataBinding first and then stores the layout unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  public LinearContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }
}
