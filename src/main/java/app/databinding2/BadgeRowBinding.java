/*
 * Holds typed references to the three views of a badge row layout (an icon, its LinearLayout
 * container and a label) and hands the root view and binding state to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView label;

  public BadgeRowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView icon
      , android.widget.LinearLayout container
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView label
  ) {
    // Java requires the base call first, so ViewDataBinding's state for the root exists before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

}
