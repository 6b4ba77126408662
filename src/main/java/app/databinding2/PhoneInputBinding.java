/*
 * Exposes a layout's name edit field, phone number input, two LargerSizeTextViews, two TextViews
 * and a title bar as final fields. A concrete subclass finds the views and passes them to the
 * constructor, which stores them in order without checks.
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

public abstract class PhoneInputBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeEditTextView nameEdit;

  @NonNull
  public final PhoneNumInputEditText phoneEdit;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LargerSizeTextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final LargerSizeTextView extraValueText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * valueText and extraValueText share a type, and so do labelText and unitText, so their argument
   * positions must match the caller's order exactly.
   */
  public PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeEditTextView nameEdit, PhoneNumInputEditText phoneEdit, TextView labelText,
      LargerSizeTextView valueText, TextView unitText, LargerSizeTextView extraValueText,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.extraValueText = extraValueText;
    this.titleBar = titleBar;
  }
}
