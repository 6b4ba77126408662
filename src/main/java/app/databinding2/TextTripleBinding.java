/*
 * Holds two TextViews and one LargerSizeTextView from a layout, storing each after the base
 * ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TextTripleBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final LargerSizeTextView largerText;

  @NonNull
  public final TextView secondText;

  /**
   * largerText sits between the two TextViews, so keep firstText first and secondText last.
   */
  public TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, LargerSizeTextView largerText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.largerText = largerText;
    this.secondText = secondText;
  }
}
