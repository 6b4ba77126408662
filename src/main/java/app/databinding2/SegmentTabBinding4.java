/*
 * Abstract binding holding a FrameLayout container and a SegmentTabLayout, both supplied by a
 * subclass constructor and stored in final fields, with the root and local field count passed to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class SegmentTabBinding4 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SegmentTabLayout tabLayout;

  public SegmentTabBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SegmentTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayout = tabLayout;
  }
}
