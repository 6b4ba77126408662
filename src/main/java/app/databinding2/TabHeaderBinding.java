/*
 * Holds the views of a tabbed header, each in a final field set once by the constructor: two
 * ImageViews, a SlidingTabLayout, a title label and a ViewPager.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.ImageView badge;

    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabs;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

  /**
   * icon and badge are both ImageView and are bound by position, so swapping them compiles and
   * leaves each field pointing at the other view.
   */
  public TabHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView icon
      , android.widget.ImageView badge
      , com.flyco.tablayout.SlidingTabLayout tabs
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText
      , androidx.viewpager.widget.ViewPager pager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badge = badge;
    this.tabs = tabs;
    this.titleText = titleText;
    this.pager = pager;
  }

}
