/*
 * Wraps an included layout's binding as its single child reference and ties that child to this
 * binding during construction.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BodyContainerBinding extends ViewDataBinding {
  @NonNull
  public final SearchTabBinding includedBody;

  public BodyContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchTabBinding includedBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBody = includedBody;
    // Must follow the assignment above because it reads the field; it marks the included binding
    // as contained by this one.
    setContainedBinding(this.includedBody);
  }
}
