/*
 * Holds a LargerSizeEditTextView, a PhoneNumInputEditText, a TitleBar and two label-and-value text
 * pairs, each stored once as a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.PhoneNumInputEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class PhoneLoginBinding2 extends ViewDataBinding {
  @NonNull
  public final LargerSizeEditTextView codeEditText;

  @NonNull
  public final PhoneNumInputEditText phoneEditText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LargerSizeTextView firstValue;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LargerSizeTextView secondValue;

  /**
   * Labels and values alternate in the parameter list just as they do in the fields. The two edit
   * fields differ in type, so swapping them would not compile, but swapping the two labels would.
   */
  public PhoneLoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeEditTextView codeEditText, PhoneNumInputEditText phoneEditText, TitleBar titleBar,
      TextView firstLabel, LargerSizeTextView firstValue, TextView secondLabel,
      LargerSizeTextView secondValue) {
    // Base setup must come before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.phoneEditText = phoneEditText;
    this.titleBar = titleBar;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
  }
}
