/*
 * Holds one image view, one LargerSizeTextView and one plain label, each filled once by the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class IconTextBinding5 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LargerSizeTextView largerText;

  @NonNull
  public final TextView label;

  /**
   * The LargerSizeTextView is kept as its own subtype, so its extra API stays reachable without a
   * cast.
   */
  public IconTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LargerSizeTextView largerText, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.largerText = largerText;
    this.label = label;
  }
}
