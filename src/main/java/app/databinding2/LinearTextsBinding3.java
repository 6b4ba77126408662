/*
 * Abstract data-binding base holding a LinearLayout and three TextViews from one layout as final
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextsBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * tvTab1 to tvTab3 share a type, so each field gets the view at its position in the call, and a
   * reordered call still compiles.
   */
  public LinearTextsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvTab1, TextView tvTab2, TextView tvTab3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
  }
}
