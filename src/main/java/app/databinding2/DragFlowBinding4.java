/*
 * Holds a DragFlowLayout and one image view, both assigned once in the constructor and exposed as
 * final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

public abstract class DragFlowBinding4 extends ViewDataBinding {
  @NonNull
  public final DragFlowLayout dragFlowLayout;

  @NonNull
  public final ImageView icon;

  /**
   * Both arguments are stored unchecked, so the caller must supply non-null views.
   */
  public DragFlowBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      DragFlowLayout dragFlowLayout, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragFlowLayout = dragFlowLayout;
    this.icon = icon;
  }
}
