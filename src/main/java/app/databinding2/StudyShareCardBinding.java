/*
 * Binds a Space spacer, a frame container and three linear layouts named left, center and right,
 * each kept as a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StudyShareCardBinding extends ViewDataBinding {
  @NonNull
  public final Space spacer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The three LinearLayout parameters share a type, so argument position alone decides which of
   * the left, center and right fields each one fills.
   */
  public StudyShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer, FrameLayout container, LinearLayout leftLayout, LinearLayout centerLayout,
      LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.container = container;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
  }
}
