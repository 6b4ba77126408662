/*
 * Binds a layout built around an AppBarLayout, a CustomAndroidXSwipeRefreshLayout, a
 * SlidingTabLayout and a ViewPager. It also holds empty and content linear layouts, four text
 * views, a title bar and a divider view. All twelve fields are final and assigned once in the
 * constructor; no nested binding is held, so nothing is registered as a child.
 */
package app.databinding2;

import android.view.View;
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

public abstract class TabbedRefreshBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomAndroidXSwipeRefreshLayout refreshLayout;

  /**
   * The tab layout and viewPager are separate references, and this binding does not connect them
   * to each other.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LargerSizeTextView nameText;

  @NonNull
  public final LargerSizeTextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LargerSizeTextView countText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field order. Three LargerSizeTextViews and two LinearLayouts share types, so
   * only position maps them; emptyLayout and contentLayout, for example, are told apart only by
   * their order.
   */
  public TabbedRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout emptyLayout, LinearLayout contentLayout,
      CustomAndroidXSwipeRefreshLayout refreshLayout, SlidingTabLayout tabLayout,
      LargerSizeTextView nameText, LargerSizeTextView subtitleText, TextView actionText,
      LargerSizeTextView countText, TitleBar titleBar, View divider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.countText = countText;
    this.titleBar = titleBar;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
