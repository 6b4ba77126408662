/*
 * Abstract data-binding base keeping a TextView and a LargerSizeTextView from one layout as final
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TextLargerTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LargerSizeTextView tvDesc;

  /**
   * ivTitle is a plain TextView here despite its prefix, and tvDesc is the LargerSizeTextView.
   */
  public TextLargerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivTitle, LargerSizeTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.tvDesc = tvDesc;
  }
}
