/*
 * Exposes a SlidingTabLayout, a TitleBar and a ViewPager from one layout. It only holds the
 * references, and nothing here connects the tabs to the pager.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabs;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.flyco.tablayout.SlidingTabLayout tabs
      , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
      , androidx.viewpager.widget.ViewPager pager
  ) {
    // Base setup runs first, so ViewDataBinding owns the root before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.pager = pager;
  }

}
