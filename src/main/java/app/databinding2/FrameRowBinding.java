/*
 * Keeps references to a FrameLayout, a LinearLayout row and a LargerSizeTextView label from one
 * layout, passing the root and state arguments to ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frame;

    @NonNull
    public final android.widget.LinearLayout row;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView label;

  /**
   * Each view parameter here has a different type, so mixing up their order fails to compile
   * instead of wiring the wrong view.
   */
  public FrameRowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout frame
      , android.widget.LinearLayout row
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView label
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.row = row;
    this.label = label;
  }

}
