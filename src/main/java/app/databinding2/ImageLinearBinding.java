/*
 * Abstract data-binding base exposing an ImageView, three LinearLayouts and three
 * LargerSizeTextViews from one layout as final fields. A concrete subclass supplies them and the
 * constructor stores each unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageLinearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LargerSizeTextView tv1;

  @NonNull
  public final LargerSizeTextView tv2;

  @NonNull
  public final LargerSizeTextView tv3;

  /**
   * The three LinearLayouts and the three text views are each matched to llTab1 to llTab3 and tv1
   * to tv3 purely by position; a reordered call still compiles but wires the fields to the wrong
   * views.
   */
  public ImageLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llTab1, LinearLayout llTab2, LinearLayout llTab3,
      LargerSizeTextView tv1, LargerSizeTextView tv2, LargerSizeTextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }
}
