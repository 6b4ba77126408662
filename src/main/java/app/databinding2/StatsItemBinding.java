/*
 * Abstract binding that keeps an ImageView and four LargerSizeTextView statistics fields, all
 * supplied by a subclass constructor and stored as final fields so callers reach each view
 * directly without lookups. It passes the root and local field count to ViewDataBinding and
 * registers no contained bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class StatsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LargerSizeTextView statOne;

  @NonNull
  public final LargerSizeTextView statTwo;

  @NonNull
  public final LargerSizeTextView statThree;

  @NonNull
  public final LargerSizeTextView statFour;

  public StatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LargerSizeTextView statOne, LargerSizeTextView statTwo,
      LargerSizeTextView statThree, LargerSizeTextView statFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.statOne = statOne;
    this.statTwo = statTwo;
    this.statThree = statThree;
    this.statFour = statFour;
  }
}
