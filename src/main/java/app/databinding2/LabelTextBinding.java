/*
 * Holds one LargerSizeTextView and two plain text labels, each stored once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LabelTextBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView largerText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * The two TextView arguments share a type; their order alone maps them to firstLabel and
   * secondLabel.
   */
  public LabelTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView largerText, TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.largerText = largerText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
