/*
 * Exposes a platform EditText, a CommonRecyclerView and a LargerSizeTextView of one layout as
 * public final fields, filled in parameter order once ViewDataBinding's constructor returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class SearchListBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final LargerSizeTextView cancelText;

  /**
   * The base call must come first; each view field is final and is written only here.
   */
  public SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, CommonRecyclerView recyclerView, LargerSizeTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.cancelText = cancelText;
  }
}
