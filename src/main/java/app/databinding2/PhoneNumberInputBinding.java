/*
 * Holds the views of a screen with a PhoneNumInputEditText, two TextViews, a LargerSizeTextView
 * and a TitleBar. The constructor stores each reference after passing the root view to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.PhoneNumInputEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class PhoneNumberInputBinding extends ViewDataBinding {
  @NonNull
  public final PhoneNumInputEditText phoneNumberInput;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LargerSizeTextView largerText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * firstText and secondText are separated by largerText in the argument list, so keep that order
   * when supplying them.
   */
  public PhoneNumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhoneNumInputEditText phoneNumberInput, TextView firstText, LargerSizeTextView largerText,
      TextView secondText, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneNumberInput = phoneNumberInput;
    this.firstText = firstText;
    this.largerText = largerText;
    this.secondText = secondText;
    this.titleBar = titleBar;
  }
}
