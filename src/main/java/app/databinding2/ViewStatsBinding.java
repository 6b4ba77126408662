/*
 * Abstract data-binding base keeping a plain View and three LargerSizeTextViews from one layout as
 * final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ViewStatsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LargerSizeTextView tv1;

  @NonNull
  public final LargerSizeTextView tv2;

  @NonNull
  public final LargerSizeTextView tv3;

  /**
   * tv1 to tv3 share a type and are told apart only by position; divider is typed as a bare View.
   */
  public ViewStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LargerSizeTextView tv1, LargerSizeTextView tv2, LargerSizeTextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }
}
