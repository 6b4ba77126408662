/*
 * Holds six views of one layout, each stored once in a public final field after ViewDataBinding's
 * setup: an ImageView, a LinearLayout, three LargerSizeTextView fields and a TextView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class StatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LargerSizeTextView firstStatText;

  @NonNull
  public final LargerSizeTextView secondStatText;

  @NonNull
  public final LargerSizeTextView thirdStatText;

  @NonNull
  public final TextView labelText;

  /**
   * firstStatText, secondStatText and thirdStatText share one type, so they must be passed in
   * exactly this order; a mix-up compiles and binds the wrong view to each name.
   */
  public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout statsLayout, LargerSizeTextView firstStatText,
      LargerSizeTextView secondStatText, LargerSizeTextView thirdStatText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.statsLayout = statsLayout;
    this.firstStatText = firstStatText;
    this.secondStatText = secondStatText;
    this.thirdStatText = thirdStatText;
    this.labelText = labelText;
  }
}
