/*
 * Holds a LargerSizeTextView, a TitleBar and a VerificationCodeInputView, each stored once as a
 * public final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class VerificationCodeBinding3 extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView firstText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VerificationCodeInputView codeInputView;

  /**
   * Each parameter has a distinct type, so misordered arguments fail to compile; none of them are
   * null-checked here.
   */
  public VerificationCodeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView firstText, TitleBar titleBar, VerificationCodeInputView codeInputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.titleBar = titleBar;
    this.codeInputView = codeInputView;
  }
}
