/*
 * Exposes only a LinearLayout container from its layout, kept in a final field; all other binding
 * state lives in ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;

  public SimpleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
