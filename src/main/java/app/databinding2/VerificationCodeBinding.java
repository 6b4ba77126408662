/*
 * Holds three LargerSizeTextView fields, a TitleBar and a VerificationCodeInputView from one
 * layout, each stored once in a public final field after ViewDataBinding's constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class VerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView sendCodeText;

  @NonNull
  public final LargerSizeTextView phoneText;

  @NonNull
  public final LargerSizeTextView submitText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VerificationCodeInputView codeInput;

  /**
   * sendCodeText, phoneText and submitText share one type and come first in this order; passing
   * them in any other order compiles but attaches each field to the wrong view.
   */
  public VerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView sendCodeText, LargerSizeTextView phoneText,
      LargerSizeTextView submitText, TitleBar titleBar, VerificationCodeInputView codeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeText = sendCodeText;
    this.phoneText = phoneText;
    this.submitText = submitText;
    this.titleBar = titleBar;
    this.codeInput = codeInput;
  }
}
