/*
 * Abstract data-binding base for a layout that holds a View, a RelativeLayout and an included
 * PostEditBinding. The included binding is registered as a child of this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeContainerBinding extends ViewDataBinding {
  @NonNull
  public final View layoutHead;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final PostEditBinding layoutPostedit;

  public RelativeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutHead, RelativeLayout rlMain, PostEditBinding layoutPostedit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHead = layoutHead;
    this.rlMain = rlMain;
    this.layoutPostedit = layoutPostedit;
    // Links layoutPostedit to this binding as its container, so the included layout's pending
    // bindings run with this binding's.
    setContainedBinding(this.layoutPostedit);
  }
}
