/*
 * Gives a layout typed access to a LargerSizeTextView, a CommonRecyclerView and a TitleBar through
 * public final fields set once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class CommentListBinding2 extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView emptyText;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters arrive in the same order as the fields, and each is stored unchanged after the base
   * constructor runs.
   */
  public CommentListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView emptyText, CommonRecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
