/*
 * Holds a LargerSizeTextView title and a TomatoProgressBar for one layout. They are stored as
 * final fields after ViewDataBinding receives the binding component, root and observed-field
 * count. Driving the progress bar is left to callers.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.valmeto.widget.TomatoProgressBar;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TomatoBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TomatoProgressBar progressBar;

  public TomatoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView titleText, TomatoProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressBar = progressBar;
  }
}
