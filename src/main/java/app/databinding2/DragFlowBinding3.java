/*
 * Wraps a layout whose one referenced child is a DragFlowLayout, stored in a public final field
 * after ViewDataBinding's constructor has run.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

public abstract class DragFlowBinding3 extends ViewDataBinding {
  @NonNull
  public final DragFlowLayout dragFlowLayout;

  public DragFlowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DragFlowLayout dragFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragFlowLayout = dragFlowLayout;
  }
}
