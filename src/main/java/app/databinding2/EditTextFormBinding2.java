/*
 * Holds a form screen's views: three LargerSizeEditTextView inputs, two TextView buttons and a
 * TitleBar. A subclass supplies them through the constructor after passing the component, root and
 * field count to ViewDataBinding. The references are final and never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class EditTextFormBinding2 extends ViewDataBinding {
  @NonNull
  public final LargerSizeEditTextView titleEdit;

  @NonNull
  public final LargerSizeEditTextView contentEdit;

  @NonNull
  public final LargerSizeEditTextView remarkEdit;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The argument order is titleEdit, contentEdit, remarkEdit, leftButton, rightButton, titleBar.
   * Swapping two arguments of the same type compiles silently.
   */
  public EditTextFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeEditTextView titleEdit, LargerSizeEditTextView contentEdit,
      LargerSizeEditTextView remarkEdit, TextView leftButton, TextView rightButton,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.remarkEdit = remarkEdit;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleBar = titleBar;
  }
}
