/*
 * Holds a GridLayout with a label, two LargerSizeTextView values, a unit label and a plain View
 * divider, all final and set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class GridInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LargerSizeTextView valueOne;

  @NonNull
  public final LargerSizeTextView valueTwo;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View divider;

  /**
   * labelText and unitText are both TextView, and valueOne and valueTwo are both
   * LargerSizeTextView, so each pair is told apart only by argument position.
   */
  public GridInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout gridLayout, TextView labelText, LargerSizeTextView valueOne,
      LargerSizeTextView valueTwo, TextView unitText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.labelText = labelText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.unitText = unitText;
    this.divider = divider;
  }
}
