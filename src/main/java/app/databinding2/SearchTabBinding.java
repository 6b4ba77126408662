/*
 * Holds final references to a search bar, a sliding tab strip, a status-bar spacer view and a view
 * pager. All of them are set once by a concrete subclass's constructor call.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.widget.search.SearchBar;

public abstract class SearchTabBinding extends ViewDataBinding {
  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ViewPager viewPager;

  public SearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchBar searchBar, SlidingTabLayout slidingTabLayout, View statusBarView,
      ViewPager viewPager) {
    // The superclass is initialised first; the views are then stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.slidingTabLayout = slidingTabLayout;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }
}
