/*
 * Holds the views of a layout built around an AppBarLayout: a TitleBar, a SearchBar,
 * FindSearchContainer and RecentSearchContainer, two LinearLayouts, a HorizontalScrollView, a
 * CustomAndroidXSwipeRefreshLayout, a FrameLayout, a SlidingTabLayout, a divider View and a
 * ViewPager. A subclass supplies the views, and the constructor stores each in a final field. Code
 * using the binding wires these pieces together through those fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.search.FindSearchContainer;
import com.pelrotia.zhiqiu.widget.search.RecentSearchContainer;
import com.pelrotia.zhiqiu.widget.search.SearchBar;

public abstract class SearchTabsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FindSearchContainer findSearchContainer;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final RecentSearchContainer recentSearchContainer;

  @NonNull
  public final CustomAndroidXSwipeRefreshLayout refreshLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View divider;

  /**
   * The ViewPager and the SlidingTabLayout are stored separately. This class does not connect the
   * tabs to the pages.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * leftLayout and rightLayout share a type and sit next to each other, so passing them reversed
   * compiles silently. The remaining parameters have distinct types except divider, which is a
   * plain View and would accept any view.
   */
  public SearchTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FindSearchContainer findSearchContainer, LinearLayout leftLayout,
      LinearLayout rightLayout, HorizontalScrollView scrollContainer,
      RecentSearchContainer recentSearchContainer, CustomAndroidXSwipeRefreshLayout refreshLayout,
      SearchBar searchBar, FrameLayout frameContainer, SlidingTabLayout tabLayout,
      TitleBar titleBar, View divider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.findSearchContainer = findSearchContainer;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.scrollContainer = scrollContainer;
    this.recentSearchContainer = recentSearchContainer;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.frameContainer = frameContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
