/*
 * Holds non-null references to the views of a home-style screen: an app bar, a swipe-to-refresh
 * wrapper, a view pager, a title bar, and several images and dividers. It serves as a base class
 * for Android data binding. A concrete subclass maps the layout's views and hands them to the
 * constructor, which stores them in final fields and registers the included header layout's
 * binding as a child.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class AbstractHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * This is the binding of an included layout. Once the constructor registers it, its rebind
   * requests are forwarded to this binding.
   */
  @NonNull
  public final FeedItemContentBinding headerIncluded;

  @NonNull
  public final CustomAndroidXSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View divider;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View bottomDivider;

  public AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView avatarImage, ImageView backgroundImage,
      FeedItemContentBinding headerIncluded, CustomAndroidXSwipeRefreshLayout refreshLayout,
      ViewPager viewPager, View divider, LargerSizeTextView titleText, ImageView coverImage,
      RelativeLayout headerContainer, TitleBar titleBar, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.headerIncluded = headerIncluded;
    // This call reads the field, so it must come after the assignment. It makes this binding the
    // container of the included FeedItemContentBinding.
    setContainedBinding(this.headerIncluded);
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.divider = divider;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.headerContainer = headerContainer;
    this.titleBar = titleBar;
    this.bottomDivider = bottomDivider;
  }
}
