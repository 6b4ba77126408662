/*
 * Binds a text input, a CommonRecyclerView and a larger-size text view, each held as a final
 * reference fixed at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class EditTextRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final LargerSizeTextView textView;

  /**
   * Java requires the super call first. It records the root view, component and observed-field
   * count before the three child views are stored.
   */
  public EditTextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, CommonRecyclerView recyclerView, LargerSizeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
