/*
 * Keeps a LargerSizeTextView, a LinearLayout and a TitleBar from one layout as final fields; the
 * constructor stores the views a concrete subclass supplies and passes the root and local field
 * count to the base class.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class TextTitleBarBinding2 extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView valueText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  public TextTitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView valueText, LinearLayout contentLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }
}
