/*
 * Gives a tabbed home screen typed access to its views: an app bar with a title bar and back
 * image, a SlidingTabLayout, a ViewPager, a swipe-refresh layout and a divider. The class only
 * holds the ten references its constructor receives. Linking the tab strip to the pager and
 * handling refresh are left to whoever uses the fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class HomeTabBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final CustomAndroidXSwipeRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LargerSizeTextView subtitleText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views unchanged after ViewDataBinding is set up with the component, root and
   * observed-field count.
   */
  public HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backImage, LinearLayout tabContainer,
      CustomAndroidXSwipeRefreshLayout refreshLayout, SlidingTabLayout tabLayout, TextView titleText,
      LargerSizeTextView subtitleText, TitleBar titleBar, View divider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backImage = backImage;
    this.tabContainer = tabContainer;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.titleBar = titleBar;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
