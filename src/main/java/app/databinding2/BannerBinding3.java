/*
 * Abstract data-binding base holding final references to a Banner, its RectangleIndicator, a
 * LinearLayout and a Space from one layout. A concrete subclass finds these views and passes them
 * in, so callers reach them through fields instead of view lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.Space;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class BannerBinding3 extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final Space space;

  public BannerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RectangleIndicator indicator, LinearLayout llTop, Space space) {
    // ViewDataBinding must receive the component, root and observed-field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
    this.llTop = llTop;
    this.space = space;
  }
}
