/*
 * Binding whose only child reference is a PreviewViewPager from an external library, assigned once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

public abstract class PreviewPagerBinding extends ViewDataBinding {
  @NonNull
  public final PreviewViewPager previewPager;

  /**
   * The pager is stored as passed, so callers must not pass null.
   */
  public PreviewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewViewPager previewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewPager = previewPager;
  }
}
